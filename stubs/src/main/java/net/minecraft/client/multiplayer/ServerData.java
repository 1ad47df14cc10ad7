/* Stand-in for Minecraft's server entry: the address the player joined. */
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String ip;

    public ServerData(String ip) {
        this.ip = ip;
    }
}
