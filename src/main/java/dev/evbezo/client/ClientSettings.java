/*
 * Keeps the chosen Design in a static field that is read once from a text file in the Fabric
 * config directory when the class loads. The select method updates the field, writes the file and
 * tells the server. Every outgoing command passes through command, which sends only when connected
 * accepts the current server.
 */
package dev.evbezo.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;

import org.slf4j.LoggerFactory;

public final class ClientSettings {
    private static final Set<String> NETWORK = Set.of("network.example", "play.network.example",
            "mc.network.example", "203.0.113.17");
    private static final Path FILE = FabricLoader.getInstance().getConfigDir()
            .resolve("valerionmc-design.txt");
    private static Design design = read();

    private ClientSettings() {
    }

    private static Design read() {
        try {
            // The file must hold an exact constant name once whitespace is stripped. "WINTER\n"
            // gives WINTER, while "winter", a missing file or a read error all give AUTOMATIC.
            return Files.isRegularFile(FILE)
                    ? Design.valueOf(Files.readString(FILE).strip())
                    : Design.AUTOMATIC;
        } catch (IOException | IllegalArgumentException exception) {
            return Design.AUTOMATIC;
        }
    }

    // True only while connected to one of the network's hosts on the default port.
    public static boolean connected(Minecraft minecraft) {
        ServerData data = minecraft.getCurrentServer();
        // With no live connection or no server entry (for example in singleplayer), this returns
        // false.
        if (minecraft.getConnection() == null || data == null) {
            return false;
        }
        // An address without a port parses to the default 25565, so it matches. Any other port
        // fails unless the local-test branch applies.
        ServerAddress address = ServerAddress.parseString(data.ip);
        String host = address.getHost().toLowerCase(Locale.ROOT);
        return address.getPort() == 25565 && NETWORK.contains(host)
                || Boolean.getBoolean("valerionmc.client.localtest") && host.equals("127.0.0.1");
    }

    public static Design design() {
        return design;
    }

    public static void select(Minecraft minecraft, Design selected) {
        // The field is set before the write, so the new theme applies in this session even if
        // saving fails. A failure is only logged.
        design = selected;
        try {
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, selected.name() + "\n");
        } catch (IOException exception) {
            LoggerFactory.getLogger("EvbezoMC")
                    .warn("Die Designwahl konnte nicht gespeichert werden.", exception);
        }
        command(minecraft, "valeriondesign " + selected.command);
    }

    public static void command(Minecraft minecraft, String command) {
        if (connected(minecraft) && minecraft.getConnection() != null) {
            minecraft.getConnection().sendCommand(command);
        }
    }
}
