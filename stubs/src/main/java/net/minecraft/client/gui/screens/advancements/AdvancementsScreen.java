/* Stand-in for Minecraft's advancements screen. */
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AdvancementsScreen extends Screen {
    /**
     * The advancements argument is ignored here.
     */
    public AdvancementsScreen(Minecraft.ClientAdvancements advancements, Screen lastScreen) {
        super(Component.translatable("gui.advancements"), lastScreen);
    }
}
