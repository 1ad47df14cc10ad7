/*
 * Stand-in for Minecraft's client: the GUI size, the open screen, the server the player is on and
 * its connection, which prints each command it sends. The nested types stand in for those that the
 * mod reaches only through this class.
 */
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.network.chat.Component;

public class Minecraft {
    private static Minecraft instance;
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public final Options options = new Options();
    public LocalPlayer player = new LocalPlayer();
    private final int width;
    private final int height;
    private ServerData currentServer;
    private ClientPacketListener connection = new ClientPacketListener();

    public Minecraft(int width, int height, ServerData currentServer) {
        this.width = width;
        this.height = height;
        this.currentServer = currentServer;
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public ServerData getCurrentServer() {
        return currentServer;
    }

    public ClientPacketListener getConnection() {
        return connection;
    }

    public void disconnectFromWorld(Component reason) {
        // Prints the reason and clears the server, connection and player, whereas Minecraft also
        // closes the connection and unloads the world.
        System.out.println("disconnected: " + reason.getString());
        currentServer = null;
        connection = null;
        player = null;
        gui.setScreen(null);
    }

    public final class Gui {
        public Screen screen;

        public void setScreen(Screen screen) {
            this.screen = screen;
            if (screen != null) {
                screen.init(Minecraft.this, width, height);
            }
        }
    }

    public static final class Font {
    }

    public static final class Options {
    }

    public static final class StatsCounter {
    }

    public static final class ClientAdvancements {
    }

    public static final class LocalPlayer {
        public StatsCounter getStats() {
            return new StatsCounter();
        }
    }

    public static final class ClientPacketListener {

        public void sendCommand(String command) {
            // Prints the command instead of sending it to the server.
            System.out.println("command: " + command);
        }

        public ClientAdvancements getAdvancements() {
            return new ClientAdvancements();
        }
    }
}
