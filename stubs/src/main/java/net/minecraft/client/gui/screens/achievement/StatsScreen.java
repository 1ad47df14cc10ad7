/* Stand-in for Minecraft's statistics screen. */
package net.minecraft.client.gui.screens.achievement;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class StatsScreen extends Screen {
    /**
     * The stats argument is ignored here.
     */
    public StatsScreen(Screen lastScreen, Minecraft.StatsCounter stats) {
        super(Component.translatable("gui.stats"), lastScreen);
    }
}
