/* Stand-in for Minecraft's options screen. */
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class OptionsScreen extends Screen {
    /**
     * The options argument is ignored here.
     */
    public OptionsScreen(Screen lastScreen, Minecraft.Options options) {
        super(Component.translatable("options.title"), lastScreen);
    }
}
