/*
 * Tracks per-world progress through errand campaigns on the client. Each tick, and each state
 * query, records the current dimension and inventory items into the WorldState, then makes sure
 * the Director has a milestone locked. Every tenth tick the locked assignment is checked. A
 * finished one is recorded, XP is granted when an integrated server exists, and the next
 * assignment is locked and announced. The state shared across calls is the lazily created
 * StateStore plus the lock fields on WorldState. Every path that clears the lock re-locks before
 * saving.
 */
package com.telvodex.client;

import com.telvodex.core.ErrandMode;
import com.telvodex.progression.Assignment;
import com.telvodex.progression.Campaign;
import com.telvodex.progression.Director;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class FoolsClient {
    public static final FoolsClient INSTANCE = new FoolsClient();

    private final Director director = new Director();
    private StateStore store;
    /**
     * Compared with the store's world key on each tick; a change re-locks for the newly loaded
     * world and saves at once.
     */
    private String lastWorldKey = "";
    private int ticks;

    private FoolsClient() {}

    public void tick(Minecraft minecraft) {
        if (minecraft.player == null || minecraft.level == null) return;
        ensureStore(minecraft);
        WorldState world = store.world(minecraft);
        discover(minecraft, world);

        String key = store.worldKey(minecraft);
        if (!key.equals(lastWorldKey)) {
            lastWorldKey = key;
            ensureLocked(minecraft, world);
            store.save();
        }

        ticks++;
        // Completion checks run once per ten ticks. Because 200 is a multiple of 10, the periodic
        // save still fires every 200 ticks, but only when no completion happened that tick.
        if (ticks % 10 != 0) return;
        Assignment locked = ensureLocked(minecraft, world);
        if (locked != null && director.assignedComplete(minecraft, world, locked)) {
            complete(minecraft, world, locked);
            clearLock(world);
            // Locking the next assignment before saving stores the new lock along with the
            // completion.
            Assignment next = ensureLocked(minecraft, world);
            if (next != null) {
                minecraft.player.displayClientMessage(Component.literal("§eNext: §f" + next.milestone().objective()), false);
            }
            store.save();
        } else if (ticks % 200 == 0) {
            store.save();
        }
    }

    /**
     * Refreshes discovery and the lock before returning, so every public query sees current data.
     */
    public WorldState state(Minecraft minecraft) {
        ensureStore(minecraft);
        WorldState world = store.world(minecraft);
        if (minecraft.player != null && minecraft.level != null) {
            discover(minecraft, world);
            ensureLocked(minecraft, world);
        }
        return world;
    }

    public Assignment assignment(Minecraft minecraft) {
        WorldState world = state(minecraft);
        Assignment locked = director.locked(world);
        // The fallback locks an assignment if the Director still reports none after the refresh in
        // state.
        return locked != null ? locked : ensureLocked(minecraft, world);
    }

    public Campaign visibleCampaign(Minecraft minecraft) {
        WorldState world = state(minecraft);
        return director.campaignFor(world, assignment(minecraft));
    }

    public List<Director.BucketStatus> statuses(Minecraft minecraft, Campaign campaign) {
        return director.statuses(minecraft, state(minecraft), campaign);
    }

    public void setMode(Minecraft minecraft, ErrandMode mode) {
        WorldState world = state(minecraft);
        world.mode = mode.name();
        // A mode with no campaign id keeps the previously selected campaign.
        if (mode.campaignId() != null) world.selectedCampaign = mode.campaignId();
        clearLock(world);
        ensureLocked(minecraft, world);
        store.save();
    }

    public void impossible(Minecraft minecraft) {
        WorldState world = state(minecraft);
        Assignment assignment = assignment(minecraft);
        if (assignment == null) return;
        // Keys have the form campaign:milestone; campaign "a" and milestone "b" give "a:b".
        // Skipped milestones add nothing to the completed count or XP.
        world.skippedMilestones.add(key(assignment));
        minecraft.player.displayClientMessage(Component.literal("§7Marked impossible (0 XP): §f" + assignment.milestone().title()), false);
        clearLock(world);
        ensureLocked(minecraft, world);
        store.save();
    }

    /**
     * Returns an existing lock unchanged. Otherwise it stores the ids of the Director's next
     * assignment, or leaves the lock fields as they were and returns null when none is available.
     */
    private Assignment ensureLocked(Minecraft minecraft, WorldState world) {
        Assignment existing = director.locked(world);
        if (existing != null) return existing;
        Assignment next = director.next(minecraft, world);
        if (next != null) {
            world.lockedCampaign = next.campaignId();
            world.lockedMilestone = next.milestone().id();
        }
        return next;
    }

    private void complete(Minecraft minecraft, WorldState world, Assignment assignment) {
        world.completedMilestones.add(key(assignment));
        world.completed++;
        // Only the amount awardXp reports is counted, so a 0 result adds nothing and the message
        // below shows the remote-server note.
        int xp = awardXp(minecraft, assignment.xp());
        world.xpAwarded += xp;
        minecraft.player.displayClientMessage(Component.literal("§6Fool's Errand complete! §f" + assignment.milestone().title() + (xp > 0 ? " §a+" + xp + " XP" : " §7(XP unavailable on remote server)")), false);
    }

    /**
     * Grants XP only when this client runs an integrated server that has a ServerPlayer with the
     * local player's UUID. The amount is returned once the grant is queued, before it runs, and
     * any Throwable yields 0.
     */
    private int awardXp(Minecraft minecraft, int amount) {
        try {
            IntegratedServer server = minecraft.getSingleplayerServer();
            if (server == null || minecraft.player == null) return 0;
            ServerPlayer serverPlayer = server.getPlayerList().getPlayer(minecraft.player.getUUID());
            if (serverPlayer == null) return 0;
            // Award on the server thread.
            server.execute(() -> serverPlayer.giveExperiencePoints(amount));
            return amount;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private void ensureStore(Minecraft minecraft) {
        if (store == null) store = new StateStore(minecraft);
    }

    /**
     * Runs on every tick and every state query, recording the dimension id and the registry id of
     * each non-empty inventory slot.
     */
    private void discover(Minecraft minecraft, WorldState world) {
        world.visitedDimensions.add(minecraft.level.dimension().location().toString());

        Inventory inventory = minecraft.player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (!stack.isEmpty()) {
                ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
                if (id != null) world.everOwnedItems.add(id.toString());
            }
        }
    }

    /**
     * Callers lock again right after clearing.
     */
    private static void clearLock(WorldState state) {
        state.lockedCampaign = "";
        state.lockedMilestone = "";
    }

    private static String key(Assignment assignment) {
        return assignment.campaignId() + ":" + assignment.milestone().id();
    }
}
