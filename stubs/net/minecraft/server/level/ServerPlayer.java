// Stand-in for Minecraft's ServerPlayer: the player on the server, with advancements, persistent data and experience.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;

public final class ServerPlayer {
    private final MinecraftServer server;
    private final ServerLevel level;
    private final UUID uuid;
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private final CompoundTag persistentData = new CompoundTag();
    public int totalExperience;

    public ServerPlayer(MinecraftServer server, ServerLevel level, UUID uuid) {
        this.server = server;
        this.level = level;
        this.uuid = uuid;
    }

    public UUID getUUID() { return uuid; }

    public MinecraftServer getServer() { return server; }

    public ServerLevel serverLevel() { return level; }

    public PlayerAdvancements getAdvancements() { return advancements; }

    public CompoundTag getPersistentData() { return persistentData; }

    /**
     * Only adds to totalExperience, unlike Minecraft, which also advances level and progress and
     * clamps the total at zero.
     */
    public void giveExperiencePoints(int amount) { totalExperience += amount; }
}
