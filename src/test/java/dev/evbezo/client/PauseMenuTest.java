/*
 * Checks the themed pause menu by running the client through its launcher and matching the lines
 * it prints for screens, drawing calls, sent commands and disconnects. run points standard output
 * and error at one buffer, so its result holds every line in print order. The first argument of
 * run picks the server, and the rest are button labels or Esc, pressed in turn. The temporary game
 * folder lasts for one test method, so a design that one run saves is read by the next run of that
 * test.
 */
package dev.evbezo.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.loader.impl.launch.knot.KnotClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Starts the game through the stand-in launcher, so that Mixin applies PauseMixin, and reads what it prints.
class PauseMenuTest {
    /**
     * The themed menu shows for this host given without a port; the same host with :25566 gets the
     * vanilla menu.
     */
    private static final String NETWORK = "network.example";
    private static final String GRID = "sprite valerionmc:current/button ";
    @TempDir
    Path game;

    // No server leaves the player in a singleplayer world.
    private String run(String server, String... presses) throws Exception {
        // --gameDir sets the launcher's game folder, and the design choice is saved in its config
        // subfolder.
        List<String> args = new ArrayList<>(List.of("--gameDir", game.toString()));
        if (server != null) {
            args.addAll(List.of("--server", server));
        }
        // Any argument the game does not take as an option counts as a press, so options such as
        // --height may be passed among the presses.
        args.addAll(List.of(presses));
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
        // This is set after setOut, so System.out is already the buffer's stream here, and
        // standard error lands in the same buffer, interleaved in order.
        System.setErr(System.out);
        try {
            KnotClient.main(args.toArray(String[]::new));
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString(StandardCharsets.UTF_8);
    }

    @Test
    void themedMenuOnlyOnTheNetwork() throws Exception {
        String themed = run(NETWORK);
        // Each string ties a sprite's position and size to the label drawn after it. The 320-wide
        // rows all end at 306, as 14+292, 163+143 and 212+94 show, and -58 is (320-437)/2 in
        // integer division, so the scene is centred.
        for (String drawn : List.of("current/scene -58,0 437x240\n  fill 0,0 320x240 #a0081424\n  sprite valerionmc:current/logo 57,15 206x33",
                "14,55 292x20\n  text \"Resume\"",
                "14,79 143x20\n  text \"Options\"", "163,79 143x20\n  text \"Statistics\"",
                "14,127 93x20\n  text \"Survival\"", "113,127 93x20\n  text \"Lifesteal\"",
                "212,127 94x20\n  text \"Lobby\"", "212,151 94x20\n  text \"Shop\"",
                "14,199 292x20\n  text \"Disconnect\"")) {
            assertTrue(themed.contains(drawn), drawn);
        }
        // Game Menu and Back to Game are the vanilla title text and button, and (missing) marks a
        // sprite whose PNG is absent.
        for (String absent : List.of("(missing)", "evbezo.", "Back to Game", "text \"Game Menu\"")) {
            assertTrue(!themed.contains(absent), absent);
        }
        for (String server : Arrays.asList("example.org", "network.example:25566", "127.0.0.1:25566", null)) {
            assertTrue(run(server).contains("Back to Game"), server);
        }
        // This property makes the loopback address count as the network; clearing it in finally
        // keeps later runs vanilla.
        System.setProperty("valerionmc.client.localtest", "true");
        try {
            assertTrue(run("127.0.0.1:25566").contains(GRID + "14,55"));
        } finally {
            System.clearProperty("valerionmc.client.localtest");
        }
    }

    @Test
    void designIsMarkedSavedSentAndReadBack() throws Exception {
        String chosen = run(NETWORK, "Design", "Winter", "Back");
        // The chooser first opened with Automatic ticked, and that screen was printed before the
        // winter command was sent.
        assertTrue(chosen.indexOf("\"✓ Automatic\"") < chosen.indexOf("command: valeriondesign winter\n"), chosen);
        String back = chosen.substring(chosen.lastIndexOf("screen:"));
        assertTrue(chosen.contains("\"✓ Winter\"") && back.startsWith("screen: PauseScreen")
                && back.contains("valerionmc:winter/button 14,55"), back);
        Path file = game.resolve("config/valerionmc-design.txt");
        // The choice is saved as the upper-case name followed by a newline.
        assertEquals("WINTER\n", Files.readString(file));
        assertTrue(run(NETWORK).contains("valerionmc:winter/scene"));
        // A lower-case name is not accepted on reading, so the next run falls back to the current
        // design.
        Files.writeString(file, "winter");
        assertTrue(run(NETWORK).contains("valerionmc:current/scene"));
    }

    @Test
    void destinationsRoutesAndShopSendTheirCommandAndClose() throws Exception {
        assertTrue(run(NETWORK, "Servers", "Lobby").endsWith("command: server lobby\nscreen: none\n"));
        String back = run(NETWORK, "Servers", "Back");
        assertTrue(back.substring(back.lastIndexOf("screen:")).startsWith("screen: PauseScreen"), back);
        assertTrue(run(NETWORK, "Survival").endsWith("command: server survival\nscreen: none\n"));
        assertTrue(run(NETWORK, "Shop").endsWith("command: valerionladen\nscreen: none\n"));
    }

    @Test
    void otherButtonsOpenTheirScreensOrLeave() throws Exception {
        // The screen line still gives the title Game Menu, even though the themed menu does not
        // draw that text.
        String pause = "PauseScreen \"Game Menu\"";
        String out = run(NETWORK, "Options", "Esc", "Statistics", "Esc", "Advancements", "Esc", "Discord", "Esc",
                "Website", "Esc", "Resume");
        assertEquals(List.of(pause, "OptionsScreen \"Options\"", pause, "StatsScreen \"Statistics\"", pause,
                "AdvancementsScreen \"Advancements\"", pause,
                "ConfirmLinkScreen \"https://discord.com/channels/000000000000000000/000000000000000000\"", pause,
                "ConfirmLinkScreen \"https://network.example/\"", pause, "none"),
                out.lines().filter(line -> line.startsWith("screen: ")).map(line -> line.substring(8)).toList());
        assertTrue(run(NETWORK, "Disconnect").endsWith("disconnected: Quitting\nscreen: none\n"));
    }

    @Test
    void layoutFollowsTheGuiSize() throws Exception {
        // At height 160 the rows start at 29 and are 20 apart instead of 24, and the label sits at
        // 160,35, which is 14+292/2 by 29+(20-8)/2.
        assertTrue(run(NETWORK, "--height", "160").contains(GRID + "14,29 292x20\n  text \"Resume\" 160,35 #fff0f7ff\n  " + GRID + "14,49"));
        assertTrue(run(NETWORK, "--width", "180", "Servers").contains(GRID + "16,157 148x20\n  text \"Back\""));
        assertTrue(run(NETWORK, "--width", "640", "--height", "480").contains("current/scene -116,0 873x480"));
    }

    @Test
    void designAppliesAndIsSentWhenItCannotBeSaved() throws Exception {
        Files.writeString(game.resolve("config"), "");
        String out = run(NETWORK, "Design", "Winter");
        assertTrue(out.contains("WARN EvbezoMC - Die Designwahl konnte nicht gespeichert werden."), out);
        // The design still applies and its command is sent, and the chooser stays open showing
        // winter sprites.
        assertTrue(out.contains("command: valeriondesign winter\nscreen: ChoiceScreen \"Design\"\n  sprite valerionmc:winter/"));
    }
}
