/*
 * Gathers a player's progress for milestone predicates to query. The constructor records the item
 * ids held by the client player and, in single-player only, finds the matching server-side player.
 * Queries combine this live data with sets kept in the world state: ever-owned items, visited
 * dimensions and observed advancements. Server-backed reads fall back to false, zero or an empty
 * string when there is no server player or an exception occurs, and advancement checks also add
 * confirmed ids to the world state.
 */
package com.telvodex.progression;

import com.telvodex.client.WorldState;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ProgressSnapshot {
    private final Minecraft client;
    private final WorldState state;
    /**
     * Null when there is no client player, no integrated server, or the lookup fails; every
     * server-backed query checks it first.
     */
    private final ServerPlayer serverPlayer;
    /**
     * Distinct registry ids from non-empty slots, captured once at construction; stack counts and
     * slot positions are dropped.
     */
    private final Set<String> inventory = new HashSet<>();
    public ProgressSnapshot(Minecraft client, WorldState state) { this.client = client; this.state = state; this.serverPlayer = resolveServerPlayer(client); if (client.player != null) { Inventory inv = client.player.getInventory(); for (int i=0;i<inv.getContainerSize();i++) { ItemStack st = inv.getItem(i); if (!st.isEmpty()) { ResourceLocation id = BuiltInRegistries.ITEM.getKey(st.getItem()); if (id != null) inventory.add(id.toString()); } } } }
    public Minecraft minecraft() { return client; }
    public ServerPlayer serverPlayer() { return serverPlayer; }
    /**
     * Without a server player, only previously observed ids count. With one, a missing server, an
     * unparsable id or an unknown advancement gives false rather than the cached value. A done
     * result is recorded so later client-only snapshots still see it, and any exception falls back
     * to the cached set.
     */
    public boolean advancement(String id) { if (serverPlayer == null) return state.observedAdvancements.contains(id); try { MinecraftServer server = serverPlayer.getServer(); if (server == null) return false; ResourceLocation key = ResourceLocation.tryParse(id); if (key == null) return false; AdvancementHolder holder = server.getAdvancements().get(key); if (holder == null) return false; boolean done = serverPlayer.getAdvancements().getOrStartProgress(holder).isDone(); if (done) state.observedAdvancements.add(id); return done; } catch (Throwable ignored) { return state.observedAdvancements.contains(id); } }
    /**
     * Also true for items recorded as owned earlier, so dropping an item does not undo a check.
     */
    public boolean has(String itemId) { return inventory.contains(itemId) || state.everOwnedItems.contains(itemId); }
    /**
     * Prefix match on namespace plus colon, so "minecraft" matches "minecraft:stick" but not
     * "minecraftx:stick"; searches current and ever-owned ids.
     */
    public boolean hasNamespace(String namespace) { for (String id: inventory) if (id.startsWith(namespace + ":")) return true; for (String id: state.everOwnedItems) if (id.startsWith(namespace + ":")) return true; return false; }
    /**
     * Stops at the first owned id; with no arguments the result is false.
     */
    public boolean hasAny(String... itemIds) { for (String id: itemIds) if (has(id)) return true; return false; }
    /**
     * Reads only the recorded set, not the current level.
     */
    public boolean visited(String dim) { return state.visitedDimensions.contains(dim); }
    /**
     * Needs the full dimension id string; false while no level is loaded.
     */
    public boolean currentDimension(String dim) { return client.level != null && client.level.dimension().location().toString().equals(dim); }
    /**
     * Reads the server player's persistent data; with no server player or on any exception the
     * result is false.
     */
    public boolean persistentBoolean(String key) { if (serverPlayer == null) return false; try { return serverPlayer.getPersistentData().getBoolean(key); } catch (Throwable ignored) { return false; } }
    public String persistentString(String key) { if (serverPlayer == null) return ""; try { return serverPlayer.getPersistentData().getString(key); } catch (Throwable ignored) { return ""; } }
    /**
     * Also true-negative when there is no server player or on error, since those cases return an
     * empty string.
     */
    public boolean persistentNonBlank(String key) { return !persistentString(key).isBlank(); }
    public int persistentInt(String key) { if (serverPlayer == null) return 0; try { return serverPlayer.getPersistentData().getInt(key); } catch (Throwable ignored) { return 0; } }
    /**
     * The flag makes the reflective lookup run at most once per snapshot, even when it finds no
     * body.
     */
    private Object mawgutBody; private boolean mawgutBodyResolved;
    /**
     * Reads a public field by name through reflection; no body, a missing field or a wrong type
     * gives false.
     */
    public boolean mawgutBodyBoolean(String field) { Object body = mawgutBody(); if (body == null) return false; try { return body.getClass().getField(field).getBoolean(body); } catch (Throwable ignored) { return false; } }
    /**
     * Same fallback pattern as the boolean read, giving 0.
     */
    public int mawgutBodyInt(String field) { Object body = mawgutBody(); if (body == null) return 0; try { return body.getClass().getField(field).getInt(body); } catch (Throwable ignored) { return 0; } }
    /**
     * A null field value also becomes an empty string.
     */
    public String mawgutBodyString(String field) { Object body = mawgutBody(); if (body == null) return ""; try { Object v=body.getClass().getField(field).get(body); return v==null?"":v.toString(); } catch (Throwable ignored) { return ""; } }
    // Looks up the player's MawGut body through reflection; the result is cached after the first attempt.
    private Object mawgutBody() { if (mawgutBodyResolved) return mawgutBody; mawgutBodyResolved = true; if (serverPlayer == null) return null; try { Class<?> dataClass = Class.forName("com.wastedwaffle.mawgut.world.MawGutData"); Object data = dataClass.getMethod("get", ServerLevel.class).invoke(null, serverPlayer.serverLevel()); Object mawbound = dataClass.getMethod("player", UUID.class).invoke(data, serverPlayer.getUUID()); long bodyId = mawbound.getClass().getField("bodyId").getLong(mawbound); Object optional = dataClass.getMethod("dragon", long.class).invoke(data, bodyId); if (optional instanceof Optional<?> opt && opt.isPresent()) mawgutBody = opt.get(); } catch (Throwable ignored) { mawgutBody = null; } return mawgutBody; }
    /**
     * Finds a player only when an integrated server runs inside this client; otherwise it returns
     * null, and the snapshot relies on client data and the persisted sets.
     */
    private static ServerPlayer resolveServerPlayer(Minecraft client) { if (client.player == null) return null; try { IntegratedServer server = client.getSingleplayerServer(); if (server == null) return null; return server.getPlayerList().getPlayer(client.player.getUUID()); } catch (Throwable ignored) { return null; } }
}
