/*
 * Holds shared drawing helpers for the themed menus. Both helpers take their sprites from the
 * current design through ThemeButton.sprite.
 */
package dev.evbezo.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;

public final class MenuDrawing {
    private MenuDrawing() {
    }

    public static void backdrop(GuiGraphicsExtractor graphics, int width, int height) {
        // The backdrop is scaled up to cover the whole screen at a 320:176 ratio and centred, so
        // any overflow is cropped. For 640x480 this gives 873x480 drawn at x -116.
        int outerWidth = Math.max(width, (int) Math.ceil(height * 320.0 / 176.0));
        int outerHeight = Math.max(height, (int) Math.ceil(width * 176.0 / 320.0));
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ThemeButton.sprite("scene"),
                (width - outerWidth) / 2, (height - outerHeight) / 2,
                outerWidth, outerHeight);
        // A translucent full-screen fill dims the picture behind the menu.
        graphics.fill(0, 0, width, height, 0xA0081424);
    }

    public static void logo(GuiGraphicsExtractor graphics, int width, int y, int height) {
        // The logo width follows the height at 250:40 but stays 22 narrower than the screen. A
        // height of 32 gives 200.
        int logoWidth = Math.min(width - 22, height * 250 / 40);
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, ThemeButton.sprite("logo"),
                (width - logoWidth) / 2, y, logoWidth, height);
    }
}
