/* Stand-in for Minecraft's Button: a box with a label that runs its OnPress when pressed; no mouse or focus. */
package net.minecraft.client.gui.components;

import java.util.function.UnaryOperator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class Button {
    public static final CreateNarration DEFAULT_NARRATION = message -> message;
    public boolean active = true;
    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private final Component message;
    private final OnPress onPress;

    /**
     * The narration argument is dropped, whereas Minecraft's Button keeps it for narration.
     */
    public Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public void onPress() {
        onPress.onPress(this);
    }

    public final void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        extractContents(graphics, mouseX, mouseY, delta);
    }

    protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        // Always draws the plain button sprite, whereas Minecraft's Button picks its sprite by
        // active and hover state.
        graphics.blitSprite(RenderPipelines.GUI_TEXTURED, Identifier.fromNamespaceAndPath("minecraft", "widget/button"),
                x, y, width, height);
        graphics.centeredText(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public boolean isHoveredOrFocused() {
        return false;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Component getMessage() {
        return message;
    }

    public interface OnPress {
        void onPress(Button button);
    }

    public interface CreateNarration extends UnaryOperator<Component> {
    }
}
