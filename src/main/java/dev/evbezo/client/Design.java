/*
 * Lists the theme choices. Each one pairs the word sent in the design command with the asset
 * folder name used for sprite paths and label keys.
 */
package dev.evbezo.client;

import net.minecraft.network.chat.Component;

public enum Design {
    AUTOMATIC("automatisch", "current"),
    STANDARD("standard", "standard"),
    WINTER("winter", "winter"),
    CHRISTMAS("weihnachten", "christmas");

    public final String command;
    public final String assets;

    Design(String command, String assets) {
        this.command = command;
        this.assets = assets;
    }

    public Component label() {
        return Component.translatable("evbezo.theme." + assets);
    }
}
