/* Stand-in for Minecraft's main: opens the pause menu, presses the buttons named and prints each screen (README). */
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;

public final class Main {
    public static void main(String[] args) {
        // Here --width and --height set the GUI size directly, with a default of 320x240; in
        // Minecraft they set the window size in pixels, which the GUI scale divides.
        int width = 320;
        int height = 240;
        ServerData server = null;
        List<String> presses = new ArrayList<>();
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--gameDir" -> i++;
                case "--width" -> width = Integer.parseInt(args[++i]);
                case "--height" -> height = Integer.parseInt(args[++i]);
                case "--server" -> server = new ServerData(args[++i]);
                default -> presses.add(args[i]);
            }
        }
        Minecraft minecraft = new Minecraft(width, height, server);
        minecraft.gui.setScreen(new PauseScreen(true));
        print(minecraft.gui.screen);
        for (String text : presses) {
            Screen screen = minecraft.gui.screen;
            Button button = screen == null ? null : screen.children.stream()
                    .filter(candidate -> candidate.getMessage().getString().replaceFirst("^✓ ", "").equals(text))
                    .findFirst().orElse(null);
            if (button != null) {
                button.onPress();
            } else if (screen != null && text.equals("Esc")) {
                screen.onClose();
            } else {
                System.out.println("no button \"" + text + "\"");
                return;
            }
            print(minecraft.gui.screen);
        }
    }

    private static void print(Screen screen) {
        if (screen == null) {
            System.out.println("screen: none");
            return;
        }
        System.out.println("screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\"");
        screen.extractRenderState(new GuiGraphicsExtractor(), -1, -1, 0);
    }
}
