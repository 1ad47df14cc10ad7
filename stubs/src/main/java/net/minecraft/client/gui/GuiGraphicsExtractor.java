/* Stand-in for Minecraft's renderer: prints each drawing call as a line, marking a sprite with no PNG. */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
    /**
     * Ignores the pipeline argument and prints instead of drawing, unlike Minecraft, which renders
     * the sprite through that pipeline.
     */
    public void blitSprite(String pipeline, Identifier sprite, int x, int y, int width, int height) {
        boolean missing = getClass().getClassLoader().getResource("assets/" + sprite.namespace()
                + "/textures/gui/sprites/" + sprite.path() + ".png") == null;
        System.out.printf("  sprite %s %d,%d %dx%d%s%n", sprite, x, y, width, height, missing ? " (missing)" : "");
    }

    public void fill(int x1, int y1, int x2, int y2, int colour) {
        System.out.printf("  fill %d,%d %dx%d #%08x%n", x1, y1, x2 - x1, y2 - y1, colour);
    }

    public void centeredText(Minecraft.Font font, Component text, int x, int y, int colour) {
        System.out.printf("  text \"%s\" %d,%d #%08x%n", text.getString(), x, y, colour);
    }
}
