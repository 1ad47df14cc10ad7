/* Stand-in for Minecraft's vanilla pause menu, whose init and extractRenderState PauseMixin targets. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class PauseScreen extends Screen {
    private final boolean showPauseMenu;

    public PauseScreen(boolean showPauseMenu) {
        super(Component.translatable("menu.game"));
        this.showPauseMenu = showPauseMenu;
    }

    public boolean showsPauseMenu() {
        return showPauseMenu;
    }

    @Override
    protected void init() {
        if (showPauseMenu) {
            // Adds one button only, whereas Minecraft's pause menu builds a full grid of them.
            addRenderableWidget(new Button(width / 2 - 102, height / 4 + 8, 204, 20,
                    Component.translatable("menu.returnToGame"), button -> onClose(), Button.DEFAULT_NARRATION));
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.centeredText(font, getTitle(), width / 2, showPauseMenu ? 40 : 10, 0xFFFFFFFF);
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }
}
