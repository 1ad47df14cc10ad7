/*
 * Changes the pause screen so that, while its menu is shown and ClientSettings.connected holds,
 * init builds a themed seven-row button grid and skips vanilla init. Rendering then draws the
 * themed backdrop and logo instead of the vanilla look. The valerionmc$custom flag set in init
 * drives both paths, so the two stay consistent each time init runs.
 */
package dev.evbezo.client.mixin;

import dev.evbezo.client.ChoiceScreen;
import dev.evbezo.client.ClientSettings;
import dev.evbezo.client.MenuDrawing;
import dev.evbezo.client.ThemeButton;
import dev.evbezo.client.VersionOptions;

import java.net.URI;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ConfirmLinkScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.achievement.StatsScreen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PauseScreen.class)
public abstract class PauseMixin extends Screen {
    @Unique
    private boolean valerionmc$custom;

    protected PauseMixin(Component title) {
        super(title);
    }

    // Replaces the vanilla pause menu with the themed layout while on the network.
    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void valerionmc$build(CallbackInfo callback) {
        // When either condition fails, the flag stays false and both injections let vanilla
        // behaviour run unchanged.
        valerionmc$custom = ((PauseScreen) (Object) this).showsPauseMenu()
                && ClientSettings.connected(minecraft);
        if (!valerionmc$custom) {
            return;
        }
        // The grid is capped at 292 wide with a 10-pixel margin. half and third split it into two
        // or three columns with 6-pixel gaps. At 292, half is 143 and third is 93. The last column
        // takes width - (third + 6) * 2, which is 94 here, to absorb rounding.
        int width = Math.min(292, this.width - 20);
        int x = (this.width - width) / 2;
        int half = (width - 6) / 2;
        int third = (width - 12) / 3;
        // The row pitch comes from seven rows in the height minus 44, clamped to 20..24. A height
        // of 240 gives 28, which becomes 24, and a height of 160 gives 16, which becomes 20.
        int pitch = Math.min(24, Math.max(20, (this.height - 44) / 7));
        // The seven rows are centred, then moved down 19 to make room for the logo. At height 240
        // this gives y 55.
        int y = (this.height - pitch * 7) / 2 + 19;
        valerionmc$button(x, y, width, "resume", () -> minecraft.gui.setScreen(null));
        valerionmc$button(x, y + pitch, half, "options",
                () -> minecraft.gui.setScreen(VersionOptions.create(this, minecraft)));
        valerionmc$button(x + half + 6, y + pitch, width - half - 6, "stats", () -> {
            // The null checks skip the button action when the player or connection is missing.
            if (minecraft.player != null) {
                minecraft.gui.setScreen(new StatsScreen(this, minecraft.player.getStats()));
            }
        });
        valerionmc$button(x, y + pitch * 2, half, "advancements", () -> {
            if (minecraft.getConnection() != null) {
                minecraft.gui.setScreen(new AdvancementsScreen(minecraft.getConnection().getAdvancements(), this));
            }
        });
        valerionmc$button(x + half + 6, y + pitch * 2, width - half - 6, "servers",
                () -> minecraft.gui.setScreen(new ChoiceScreen(this, false)));
        // Each route button sends a server command and closes the menu.
        valerionmc$route(x, y + pitch * 3, third, "survival");
        valerionmc$route(x + third + 6, y + pitch * 3, third, "lifesteal");
        valerionmc$route(x + (third + 6) * 2, y + pitch * 3, width - (third + 6) * 2, "lobby");
        valerionmc$button(x, y + pitch * 4, third, "discord", () -> ConfirmLinkScreen.confirmLinkNow(this,
                URI.create("https://discord.com/channels/000000000000000000/000000000000000000")));
        valerionmc$button(x + third + 6, y + pitch * 4, third, "website",
                () -> ConfirmLinkScreen.confirmLinkNow(this, URI.create("https://network.example/")));
        // The shop button sends a command, which is dropped if not connected, and then closes the
        // GUI.
        valerionmc$button(x + (third + 6) * 2, y + pitch * 4, width - (third + 6) * 2, "shop", () -> {
            ClientSettings.command(minecraft, "valerionladen");
            minecraft.gui.setScreen(null);
        });
        valerionmc$button(x, y + pitch * 5, width, "design",
                () -> minecraft.gui.setScreen(new ChoiceScreen(this, true)));
        valerionmc$button(x, y + pitch * 6, width, "disconnect",
                () -> minecraft.disconnectFromWorld(ClientLevel.DEFAULT_QUIT_MESSAGE));
        // Cancelling keeps vanilla init from adding its own buttons on top of the grid.
        callback.cancel();
    }

    @Unique
    private void valerionmc$button(int x, int y, int width, String key, Runnable action) {
        addRenderableWidget(new ThemeButton(x, y, width, Component.translatable("evbezo.menu." + key), action));
    }

    @Unique
    private void valerionmc$route(int x, int y, int width, String key) {
        // The key serves as both the translation suffix and the server command argument, matching
        // ChoiceScreen's server list.
        addRenderableWidget(new ThemeButton(x, y, width, Component.translatable("evbezo.server." + key), () -> {
            ClientSettings.command(minecraft, "server " + key);
            minecraft.gui.setScreen(null);
        }));
    }

    @Inject(method = "extractRenderState", at = @At("HEAD"), cancellable = true)
    private void valerionmc$draw(GuiGraphicsExtractor graphics, int mouseX, int mouseY,
            float delta, CallbackInfo callback) {
        if (!valerionmc$custom) {
            return;
        }
        MenuDrawing.backdrop(graphics, width, height);
        // These lines repeat the row pitch and top from init and must stay in step with it, or the
        // logo will drift away from the grid.
        int pitch = Math.min(24, Math.max(20, (this.height - 44) / 7));
        int y = (this.height - pitch * 7) / 2 + 19;
        // The logo sits 40 above the grid but never above y 2, and its height is capped at 33 and
        // shrinks with y. At y 55 it is drawn at 15 with height 33.
        MenuDrawing.logo(graphics, width, Math.max(2, y - 40), Math.min(33, y - 4));
        // This calls Screen's implementation to draw the widgets, and the cancel below skips
        // PauseScreen's own rendering.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
        callback.cancel();
    }
}
