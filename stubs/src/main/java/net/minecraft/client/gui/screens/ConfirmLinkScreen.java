/* Stand-in for Minecraft's link confirmation: its title is the address; Esc goes back. */
package net.minecraft.client.gui.screens;

import java.net.URI;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class ConfirmLinkScreen extends Screen {
    private ConfirmLinkScreen(Screen lastScreen, URI uri) {
        super(Component.literal(uri.toString()), lastScreen);
    }

    public static void confirmLinkNow(Screen lastScreen, URI uri) {
        Minecraft.getInstance().gui.setScreen(new ConfirmLinkScreen(lastScreen, uri));
    }
}
