// Stand-in for Minecraft's server: its advancements, players and world data; tasks run at once on the caller's thread.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.storage.WorldData;

public abstract class MinecraftServer {
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final PlayerList playerList = new PlayerList();
    private final WorldData worldData;

    protected MinecraftServer(WorldData worldData) { this.worldData = worldData; }

    public ServerAdvancementManager getAdvancements() { return advancements; }

    public PlayerList getPlayerList() { return playerList; }

    public WorldData getWorldData() { return worldData; }

    /**
     * Minecraft's execute queues a task called from another thread for the server thread; here
     * every task runs at once.
     */
    public void execute(Runnable task) { task.run(); }
}
