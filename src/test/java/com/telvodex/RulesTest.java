package com.telvodex;

import static com.telvodex.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvodex.client.FoolsClient;
import com.telvodex.client.StateStore;
import com.telvodex.client.WorldState;
import com.telvodex.progression.Director;
import com.telvodex.progression.Milestone;
import com.telvodex.progression.ProgressSnapshot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

/** The rules the jobs rest on: the director's choice, XP, what a snapshot sees, and the state store. */
class RulesTest {
    @Test
    void directorCountsCompletedAndSkippedAndRelocksAMissingErrand() {
        new Game().play("world director");
        WorldState state = Game.state();
        state.mode = "SPEEDRUN_VANILLA";
        state.completedMilestones.add("vanilla:stone");
        state.skippedMilestones.add("vanilla:iron");
        Director director = new Director();
        // A completed and a skipped errand both count as done, so stone and iron are passed and
        // the bucket comes next.
        assertEquals("bucket", director.next(Game.mc(), state).milestone().id());
        state.lockedCampaign = "vanilla";
        // The lock names an errand the campaign does not have.
        state.lockedMilestone = "retired";
        assertNull(director.locked(state));
        // With that lock unusable, the assignment falls back to the director's next errand.
        assertEquals("bucket", FoolsClient.INSTANCE.assignment(Game.mc()).milestone().id());
    }

    @Test
    void allOfTheAboveTakesTheLeastAdvancedCampaign() {
        Game game = new Game();
        game.play("world everything", "key G", "click All of the Above", "click Impossible");
        // Antarchy has one done; MawGut and vanilla tie at none, and MawGut's id comes first.
        assertShows(game.play("screen"), "MAWGUT");
        assertShows(game.play("click Impossible", "screen"), "SPEEDRUN VANILLA");
        // One done in each: the campaign with the most errands (MawGut) is the least advanced.
        assertShows(game.play("click Impossible", "screen"), "MAWGUT");
    }

    @Test
    void xpRoundsToAMultipleOfFiveWithAFloorOf25() {
        // Every result is a multiple of five; difficulty -1 gives the floor of 25.
        assertEquals(50, milestone(1).xp(0, 0));
        assertEquals(80, milestone(2).xp(0, 1));
        assertEquals(140, milestone(2).xp(3, 2));
        assertEquals(25, milestone(-1).xp(0, 0));
    }

    @Test
    void snapshotUsesObservedAdvancementsOffServerAndRemembersItemsThatLeft() {
        Game game = new Game();
        // The tick records the bucket while it is held, and "clear" then removes it.
        game.play("server snapshot.local", "give minecraft:bucket", "tick", "clear");
        WorldState state = Game.state();
        // On a remote server, advancements are read only from this observed set.
        state.observedAdvancements.add("minecraft:story/mine_stone");
        ProgressSnapshot remote = new ProgressSnapshot(Game.mc(), state);
        assertTrue(remote.advancement("minecraft:story/mine_stone") && remote.has("minecraft:bucket"));
        // The bucket is still reported after leaving the inventory, while lava_bucket, which was
        // never held, is not.
        assertFalse(remote.advancement("minecraft:story/smelt_iron") || remote.has("minecraft:lava_bucket"));

        game.play("world unbound");
        ProgressSnapshot unbound = new ProgressSnapshot(Game.mc(), Game.state());
        // With no dragon body bound, body fields read as false and 0.
        assertFalse(unbound.mawgutBodyBoolean("skySiegeActive"));
        assertEquals(0, unbound.mawgutBodyInt("raidsLaunched"));
    }

    @Test
    void stateStoreKeysWorldsAndStartsFreshFromAnUnreadableFile() throws IOException {
        Game game = new Game();
        game.play("world My World!");
        StateStore store = new StateStore(Game.mc());
        // Characters outside the allowed set become underscores: "My World!" gives "My_World_".
        assertEquals("singleplayer:My_World_", store.worldKey(Game.mc()));
        game.play("server play.local:25565");
        // A server key keeps the address with its port.
        assertEquals("server:play.local:25565", store.worldKey(Game.mc()));

        // A separate directory keeps the bad file out of the shared Game.DIR.
        File dir = Game.tempDir("fools-errands-unreadable");
        Path file = dir.toPath().resolve("config/fools_errands_state.json");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "{not json");
        Minecraft menus = new Minecraft(dir);
        // An unparseable state file gives defaults: mode MAWGUT with nothing completed or locked.
        WorldState fresh = new StateStore(menus).world(menus);
        assertEquals("MAWGUT", fresh.mode);
        assertTrue(fresh.completedMilestones.isEmpty() && fresh.lockedMilestone.isEmpty());
    }

    private static Milestone milestone(int difficulty) {
        // The condition is never met; only the difficulty changes between cases.
        return new Milestone("m", "M", "", "", "", difficulty, snapshot -> false);
    }
}
