/* Stand-in for Minecraft's Screen: a titled set of widgets that goes back to lastScreen on Esc. */
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    public final List<Button> children = new ArrayList<>();
    public int width;
    public int height;
    protected Minecraft minecraft;
    protected Minecraft.Font font;
    private final Component title;
    private final Screen lastScreen;

    protected Screen(Component title) {
        this(title, null);
    }

    protected Screen(Component title, Screen lastScreen) {
        this.title = title;
        this.lastScreen = lastScreen;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        rebuildWidgets();
    }

    protected void init() {
    }

    protected void rebuildWidgets() {
        children.clear();
        init();
    }

    protected <T extends Button> T addRenderableWidget(T widget) {
        children.add(widget);
        return widget;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        children.forEach(widget -> widget.extractRenderState(graphics, mouseX, mouseY, delta));
    }

    public void onClose() {
        // Goes back to lastScreen, whereas Minecraft's Screen.onClose sets no screen and its
        // subclasses return to their parent themselves.
        minecraft.gui.setScreen(lastScreen);
    }

    public Component getTitle() {
        return title;
    }
}
