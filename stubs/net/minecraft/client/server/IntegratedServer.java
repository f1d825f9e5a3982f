// Stand-in for Minecraft's IntegratedServer: the server of a singleplayer world.
package net.minecraft.client.server;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.storage.WorldData;

public final class IntegratedServer extends MinecraftServer {
    public IntegratedServer(String levelName) { super(new WorldData(levelName)); }
}
