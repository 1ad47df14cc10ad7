/*
 * Defines a 20-pixel-tall Button that runs a Runnable when pressed and draws design-specific
 * sprites instead of the vanilla texture.
 */
package dev.evbezo.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class ThemeButton extends Button {
    public ThemeButton(int x, int y, int width, Component label, Runnable action) {
        super(x, y, width, 20, label, button -> action.run(), DEFAULT_NARRATION);
    }

    /**
     * The current design is read on every call, so a new selection shows on the next frame. For
     * example, WINTER with "logo" resolves to valerionmc:winter/logo.
     */
    public static Identifier sprite(String name) {
        return Identifier.fromNamespaceAndPath("valerionmc",
                ClientSettings.design().assets + "/" + name);
    }

    @Override
    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // A disabled state wins over hover or focus when picking the sprite.
        String state = !active ? "button_disabled" : isHoveredOrFocused()
                ? "button_highlighted" : "button";
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite(state), getX(), getY(), getWidth(), getHeight());
        // The text y centres an 8-pixel line in the 20-pixel button, giving an offset of 6. The
        // colour changes to a dimmer one when inactive.
        graphics.centeredText(Minecraft.getInstance().font, getMessage(), getX() + getWidth() / 2,
                getY() + (getHeight() - 8) / 2, active ? 0xFFF0F7FF : 0xFF98A8BA);
    }
}
