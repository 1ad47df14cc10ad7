/* Stand-in for Minecraft's client world: only the quit message. */
package net.minecraft.client.multiplayer;

import net.minecraft.network.chat.Component;

public class ClientLevel {
    public static final Component DEFAULT_QUIT_MESSAGE = Component.translatable("multiplayer.status.quitting");
}
