// Stand-in for Minecraft's ServerData: the address of a multiplayer server.
package net.minecraft.client.multiplayer;

/**
 * Takes only the address; Minecraft's constructor also takes a name and a server type.
 */
public final class ServerData {
    public String ip;

    public ServerData(String ip) { this.ip = ip; }
}
