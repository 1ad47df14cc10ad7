/*
 * Shows either the list of themes or three server destinations as themed buttons, with a back
 * button that returns to the screen that opened it. Picking a theme saves it through
 * ClientSettings and then rebuilds the widgets so the check mark and sprites follow the new
 * choice. Picking a server sends a server command and closes the GUI.
 */
package dev.evbezo.client;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ChoiceScreen extends Screen {
    private final Screen previous;
    private final boolean designs;

    public ChoiceScreen(Screen previous, boolean designs) {
        super(Component.translatable(designs ? "evbezo.menu.design" : "evbezo.menu.servers"));
        this.previous = previous;
        this.designs = designs;
    }

    @Override
    protected void init() {
        // The width is capped at 196 and leaves a 16-pixel margin on each side of a narrow window.
        // For example, a window 180 wide gives width 148 and x 16.
        int width = Math.min(196, this.width - 32);
        int x = (this.width - width) / 2;
        // The rows start 40 above the centre, and each 24-pixel step is the 20-pixel button height
        // plus a 4-pixel gap.
        int y = height / 2 - 40;
        if (designs) {
            for (Design design : Design.values()) {
                // The check mark is fixed when the button is built, so the rebuildWidgets call
                // below is what moves it after a selection.
                var label = design == ClientSettings.design()
                        ? Component.literal("✓ ").append(design.label()) : design.label();
                addRenderableWidget(new ThemeButton(x, y, width, label, () -> {
                    ClientSettings.select(minecraft, design);
                    rebuildWidgets();
                }));
                y += 24;
            }
        } else {
            for (String server : new String[] {"survival", "lifesteal", "lobby"}) {
                addRenderableWidget(new ThemeButton(x, y, width, Component.translatable("evbezo.server." + server), () -> {
                    ClientSettings.command(minecraft, "server " + server);
                    minecraft.gui.setScreen(null);
                }));
                y += 24;
            }
        }
        // The back button sits 5 pixels below the slot after the last choice, which separates it
        // from the list.
        addRenderableWidget(new ThemeButton(x, y + 5, width, Component.translatable("gui.back"), this::onClose));
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        MenuDrawing.backdrop(graphics, width, height);
        // The logo top is 112 above the centre but never above y 4, and the title at 58 above the
        // centre sits just over the first row.
        MenuDrawing.logo(graphics, width, Math.max(4, height / 2 - 112), 32);
        graphics.centeredText(font, getTitle(), width / 2, height / 2 - 58, 0xFFF0F7FF);
        // Widgets are drawn last so they appear above the backdrop, logo and title.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    @Override
    public void onClose() {
        minecraft.gui.setScreen(previous);
    }
}
