// Stand-in for the MawGut mod's world data: each player's record and the dragon bodies they are bound to.
package com.wastedwaffle.mawgut.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;

public final class MawGutData {
    private static final Map<ServerLevel, MawGutData> BY_LEVEL = new WeakHashMap<>();
    private final Map<UUID, MawboundPlayer> players = new HashMap<>();
    private final Map<Long, DragonBody> dragons = new HashMap<>();

    public static MawGutData get(ServerLevel level) { return BY_LEVEL.computeIfAbsent(level, ignored -> new MawGutData()); }

    public MawboundPlayer player(UUID uuid) { return players.computeIfAbsent(uuid, ignored -> new MawboundPlayer()); }

    public Optional<DragonBody> dragon(long bodyId) { return Optional.ofNullable(dragons.get(bodyId)); }

    /** The body the player is bound to; binds a new one when there is none. */
    public DragonBody bind(UUID uuid) {
        MawboundPlayer player = player(uuid);
        if (!dragons.containsKey(player.bodyId)) {
            player.bodyId = dragons.size() + 1L;
            dragons.put(player.bodyId, new DragonBody());
        }
        return dragons.get(player.bodyId);
    }
}
