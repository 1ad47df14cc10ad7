/*
 * Builds the standard options screen, opened from the themed pause menu, with parent as its return
 * target.
 */
package dev.evbezo.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsScreen;

public final class VersionOptions {
    public static Screen create(Screen parent, Minecraft minecraft) {
        return new OptionsScreen(parent, minecraft.options);
    }
}
