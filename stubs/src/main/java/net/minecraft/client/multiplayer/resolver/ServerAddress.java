/* Stand-in for Minecraft's server address: host[:port], port 25565 when none is given. */
package net.minecraft.client.multiplayer.resolver;

public record ServerAddress(String getHost, int getPort) {
    public static ServerAddress parseString(String text) {
        int colon = text.lastIndexOf(':');
        return colon < 0 ? new ServerAddress(text, 25565)
                : new ServerAddress(text.substring(0, colon), Integer.parseInt(text.substring(colon + 1)));
    }
}
