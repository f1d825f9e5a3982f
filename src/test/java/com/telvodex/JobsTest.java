package com.telvodex;

import static com.telvodex.Game.assertShows;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvodex.client.ClientKeybinds;
import com.telvodex.client.ErrandScreen;
import com.telvodex.client.StateStore;
import com.telvodex.client.WorldState;
import com.telvodex.progression.Campaigns;
import com.telvodex.progression.Director;
import com.telvodex.progression.ProgressSnapshot;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.junit.jupiter.api.Test;

/** One test for each job of the mod, played as the stand-in game plays it. */
class JobsTest {
    @Test
    void loadRegistersTheBoardKeyAndShipsItsMetadata() throws IOException {
        IEventBus modBus = BusBuilder.builder().build();
        new TelvoDex(modBus);
        // Equality on the list checks that exactly one mapping is registered, not just that the
        // board key is among them.
        assertEquals(List.of(ClientKeybinds.OPEN_BOARD), modBus.post(new RegisterKeyMappingsEvent()).mappings());
        assertTrue(resource("/META-INF/neoforge.mods.toml").contains("modId = \"" + TelvoDex.MOD_ID + "\""));
        String lang = resource("/assets/fools_errands/lang/en_us.json");
        assertTrue(lang.contains("\"key.fools_errands.open\"") && lang.contains("\"key.categories.fools_errands\""));
    }

    @Test
    void gOpensAndClosesTheBoardOnlyInAWorld() {
        Game game = new Game();
        // With no world open the key does nothing.
        game.play("key G");
        assertNull(Game.mc().screen);
        game.play("world open", "key G");
        assertInstanceOf(ErrandScreen.class, Game.mc().screen);
        // A second press closes the board it opened.
        game.play("key G");
        assertNull(Game.mc().screen);
    }

    @Test
    void boardShowsCampaignBucketsLockedErrandAndTotals() {
        // No tick follows the grants, so the lock stays on Stone Age and the totals stay at zero
        // even with mine_stone granted.
        String board = new Game().play("world show", "key G", "click Speedrun Vanilla", "grant minecraft:story/mine_stone",
                "grant minecraft:story/smelt_iron", "grant minecraft:story/enter_the_nether", "screen");
        assertShows(board, "Fool's Errands", "Speedrun Vanilla", "✓ Tools and Iron  4/4", "• Nether Route  1/3",
                "SPEEDRUN VANILLA", "Tools and Iron  •  1/5", "LOCKED ERRAND", "Stone Age", "Acquire stone tools.",
                "Reward: 50 XP", "Completed: 0   XP awarded: 0");
    }

    @Test
    void modeButtonsMoveTheLock() {
        Game game = new Game();
        // Brackets mark the selected mode; picking a mode moves the lock to that campaign's
        // errand.
        assertShows(game.play("world modes", "key G", "click Speedrun Vanilla", "screen"),
                "[Speedrun Vanilla]", "MawGut", "SPEEDRUN VANILLA", "Stone Age");
        // All campaigns untouched: the tie goes to the first campaign id.
        assertShows(game.play("click All of the Above", "screen"), "[All of the Above]", "Speedrun Vanilla", "ANTARCHY", "Follow an Ant");
    }

    @Test
    void helpCyclesHintThenWhyHowThenNeither() {
        Game game = new Game();
        game.play("world help", "key G");
        String hint = game.play("click Hint", "screen");
        assertShows(hint, "More Help", "HINT", "Keep the note in your inventory; the encounter needs it.");
        // The first click shows only the hint, without the why/how section.
        assertFalse(hint.contains("WHY / HOW"));
        assertShows(game.play("click More Help", "screen"), "Hide Help", "HINT", "WHY / HOW");
        String hidden = game.play("click Hide Help", "screen");
        // After hiding, the button reads "Hint" again and both sections are gone.
        assertShows(hidden, "Hint");
        assertFalse(hidden.contains("HINT") || hidden.contains("WHY / HOW"));
    }

    @Test
    void impossibleSkipsWithoutXp() {
        String out = new Game().play("world impossible", "key G", "click Impossible", "screen", "xp");
        assertShows(out, "Marked impossible (0 XP): The Third Town", "First Catch", "Completed: 0   XP awarded: 0", "XP 0");
        // A skip is kept apart from completions, which is why the board still counts 0 completed.
        assertTrue(Game.state().skippedMilestones.contains("mawgut:third_town"));
    }

    @Test
    void trackingRecordsAndCompletionAwardsXpInSingleplayer() {
        // The tick records the bucket before "clear" empties the inventory, so it stays in
        // everOwnedItems.
        String out = new Game().play("world track", "dimension minecraft:the_nether", "give minecraft:bucket", "tick", "clear",
                "key G", "click Speedrun Vanilla", "grant minecraft:story/mine_stone", "tick 10", "xp", "screen");
        assertShows(out, "Fool's Errand complete! Stone Age +50 XP", "Next: Smelt an iron ingot.", "XP 50",
                "Hot Hardware", "Completed: 1   XP awarded: 50");
        WorldState state = Game.state();
        assertTrue(state.visitedDimensions.contains("minecraft:the_nether") && state.everOwnedItems.contains("minecraft:bucket"));
    }

    @Test
    void completionOnARemoteServerGivesNoXp() {
        // The two skips pass Stone Age and the iron errand, which leaves the bucket errand locked.
        String out = new Game().play("server localhost", "key G", "click Speedrun Vanilla", "click Impossible", "click Impossible",
                "give minecraft:bucket", "tick 10", "screen");
        assertShows(out, "Fool's Errand complete! Secure a Bucket (XP unavailable on remote server)",
                "Next: Obtain a way to ignite a Nether portal, or bypass this step by reaching the Nether.",
                "Completed: 1   XP awarded: 0");
    }

    @Test
    void conditionsReadAdvancementsItemsPersistentDataAndTheMawGutBody() {
        Game game = new Game();
        // 84 is one short of the morale threshold; the next play sets 85, which meets it.
        game.play("world conditions", "data MawGutRoninMorale 84");
        assertFalse(done("mawgut", "morale"));
        game.play("data MawGutRoninMorale 85", "data MawGutWarPledge plum", "mawgut raidsLaunched 1",
                "mawgut skySiegeVictory true", "grant mawgut:path/sky_route", "give minecraft:ender_eye");
        assertTrue(done("mawgut", "morale") && done("mawgut", "pledge") && done("mawgut", "raid_pressure"));
        assertTrue(done("mawgut", "save_lucine") && done("mawgut", "route_entered") && done("vanilla", "pearl"));
        assertTrue(Game.state().observedAdvancements.contains("mawgut:path/sky_route"));
        // Conditions are tested again on each call, so save_lucine goes back to false once Lucine
        // is gone.
        game.play("mawgut skyLucineGone true");
        assertFalse(done("mawgut", "save_lucine"));
    }

    @Test
    void eachWorldIsSavedAndReadBack() {
        new Game().play("world saved", "key G", "click Antarchy");
        Minecraft mc = Game.mc();
        // A new store reads the file written during play, so the mode chosen by the click was
        // saved.
        StateStore next = new StateStore(mc);
        assertEquals("singleplayer:saved", next.worldKey(mc));
        assertEquals("ANTARCHY", next.world(mc).mode);
    }

    @Test
    void boardSaysCampaignCompleteWhenNoErrandIsLeft() {
        Game game = new Game();
        game.play("world complete", "key G", "click Speedrun Vanilla");
        // One skip per vanilla milestone leaves no errand, whichever one is locked.
        for (int i = 0; i < Campaigns.VANILLA.totalMilestones(); i++) game.play("click Impossible");
        assertShows(game.play("screen"), "CAMPAIGN COMPLETE", "✓ Finish the Run  1/1");
    }

    @Test
    void savedCampaignModeFollowsTheSelectedCampaign() {
        Game game = new Game();
        game.play("world campaign");
        WorldState state = Game.state();
        state.mode = "MOD";
        state.selectedCampaign = "antarchy";
        // With the lock cleared, the board has to choose from selectedCampaign.
        state.lockedCampaign = state.lockedMilestone = "";
        String board = game.play("key G", "screen");
        assertShows(board, "Antarchy", "ANTARCHY", "Follow an Ant");
        // In MOD mode no mode button is bracketed as selected.
        assertFalse(board.lines().anyMatch(line -> line.startsWith("[")));
    }

    private static boolean done(String campaign, String milestone) {
        // Tests the milestone against a fresh snapshot, so it sees the state as changed by the
        // latest play.
        return new Director().find(campaign, milestone).milestone().completion().test(new ProgressSnapshot(Game.mc(), Game.state()));
    }

    private static String resource(String name) throws IOException {
        try (InputStream in = JobsTest.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
