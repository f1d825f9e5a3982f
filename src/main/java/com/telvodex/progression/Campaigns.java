/*
 * Builds three fixed progression campaigns once, when the class initializes, and hands them out by
 * id lookup or as one list. Each Campaign holds an ordered list of Bucket groups, and each Bucket
 * holds an ordered list of Milestone entries. Each Milestone pairs display text and a difficulty
 * number with a predicate over a snapshot object, and that predicate decides completion. Most
 * predicates come from two helpers that each test one advancement or one item. The rest are inline
 * lambdas that join several advancement, item, persistent-value or world-body checks with || or
 * &&.
 */
package com.telvodex.progression;

import java.util.ArrayList;
import java.util.List;

/**
 * The campaigns shipped by Fool's Errands: vanilla, MawGut and Antarchy.
 */
public final class Campaigns {
    /**
     * The private constructor means the class is never instantiated, so every member is reached
     * statically.
     */
    private Campaigns() {
    }

    /**
     * Never fails on an unknown id: the default branch sends anything unmatched to VANILLA,
     * including "vanilla" itself, an empty string and wrongly cased text such as "MawGut". A null
     * id is different, because a Java switch on a null String throws NullPointerException before
     * any branch runs.
     */
    public static Campaign byId(String id) {
        // String case labels are compared with equals, so each label must match exactly the id
        // passed to its Campaign constructor ("mawgut" in the mawgut() builder and "antarchy" in
        // the antarchy() builder). If the two drift apart, lookups quietly return the vanilla
        // campaign instead.
        return switch (id) {
            // No case is needed for "vanilla" because the default branch already returns it.
            case "mawgut" -> MAWGUT;
            case "antarchy" -> ANTARCHY;
            default -> VANILLA;
        };
    }

    /**
     * Returns the campaigns in a fixed order: vanilla, then mawgut, then antarchy. List.of yields
     * an unmodifiable list, so callers that try to add or remove entries get
     * UnsupportedOperationException. Adding a campaign takes four edits: a new constant, its
     * builder, a case in byId and an entry here.
     */
    public static List<Campaign> all() {
        // List.of rejects null elements, so calling this while any constant is still unset would
        // throw. Outside class initialization all three constants are already filled.
        return List.of(VANILLA, MAWGUT, ANTARCHY);
    }

    /**
     * Builds the common kind of milestone, one that is complete exactly when the snapshot reports
     * the given advancement id. The lambda captures the advancement parameter, and the check runs
     * each time the predicate is evaluated, not when the milestone is built. For example, adv(...,
     * 1, "minecraft:story/mine_stone") passes once
     * snapshot.advancement("minecraft:story/mine_stone") returns true.
     */
    private static Milestone adv(String id, String title, String objective, String hint,
            String detail, int difficulty, String advancement) {
        // The first six arguments go to the Milestone constructor in the same positional order as
        // this helper's parameters. Swapping title and objective in a call here would swap them on
        // screen with no compile error, since both are Strings.
        return new Milestone(id, title, objective, hint, detail, difficulty,
                snapshot -> snapshot.advancement(advancement));
    }

    /**
     * Same shape as adv, except the predicate asks snapshot.has for one item id instead of an
     * advancement. It is the single-item form of the has and hasAny calls used in the inline
     * lambdas.
     */
    private static Milestone item(String id, String title, String objective, String hint,
            String detail, int difficulty, String itemId) {
        // The captured itemId is tested on every evaluation, so the result follows whatever has
        // reports at that moment rather than a value fixed at build time.
        return new Milestone(id, title, objective, hint, detail, difficulty,
                snapshot -> snapshot.has(itemId));
    }

    /**
     * Java runs static field initializers in textual order, so VANILLA is built first, then
     * MAWGUT, then ANTARCHY. The builders call only the static helpers and constructors, so none
     * of them depends on another constant. A builder that read a constant declared further down
     * would see null at that point.
     */
    public static final Campaign VANILLA = vanilla();
    /**
     * Built by mawgut() during the same class initialization pass, right after VANILLA.
     */
    public static final Campaign MAWGUT = mawgut();
    /**
     * The last constant to be set, so it is the only one whose builder could safely read the other
     * two.
     */
    public static final Campaign ANTARCHY = antarchy();

    /**
     * Assembles five buckets that run from first tools to the dragon kill, checked against
     * minecraft: advancements and item ids. Several inline predicates also accept a later
     * advancement, so a player who skipped a preparation step by another route is still marked
     * complete.
     */
    private static Campaign vanilla() {
        // A mutable list filled by successive add calls, so the order of the calls below is the
        // bucket order of the campaign.
        List<Bucket> b = new ArrayList<>();
        // Stone and iron are single advancements. The bucket milestone passes on any of three
        // bucket items or the enter_the_nether advancement; for example, a player who lit a ruined
        // portal and never made a bucket passes through the last clause. Ignition works the same
        // way: flint and steel or a fire charge, via hasAny, or already having entered the Nether.
        b.add(new Bucket("tools", "Tools and Iron",
                "Get only the infrastructure a fast vanilla run actually needs.",
                List.of(
                adv("stone", "Stone Age", "Acquire stone tools.",
                        "Make a wooden pickaxe, mine stone, then upgrade immediately.",
                        "This is the first reliable vanilla progression signal. Anything you already completed is silently audited and skipped.",
                        1, "minecraft:story/mine_stone"),
                adv("iron", "Hot Hardware", "Smelt an iron ingot.",
                        "Mine raw iron and smelt it in a furnace.",
                        "Iron opens buckets, ignition, shields and other utility. Fool's Errands does not require armor because a speedrun does not.",
                        2, "minecraft:story/smelt_iron"),
                new Milestone("bucket", "Secure a Bucket",
                        "Obtain a bucket or otherwise reach the Nether.",
                        "Three iron ingots make a bucket. A lava-pool portal is usually the fastest use for it.",
                        "If you bypass the bucket with a ruined portal or another valid route, entering the Nether satisfies this preparation step automatically.",
                        2, snapshot -> snapshot.has("minecraft:bucket")
                        || snapshot.has("minecraft:water_bucket")
                        || snapshot.has("minecraft:lava_bucket")
                        || snapshot.advancement("minecraft:story/enter_the_nether")),
                new Milestone("ignition", "Secure Portal Ignition",
                        "Obtain a way to ignite a Nether portal, or bypass this step by reaching the Nether.",
                        "Flint and steel is the standard route; a fire charge also works.",
                        "The milestone is about portal capability, not forcing one recipe. Already being in the Nether proves you solved it somehow.",
                        2, snapshot -> snapshot.hasAny("minecraft:flint_and_steel", "minecraft:fire_charge")
                        || snapshot.advancement("minecraft:story/enter_the_nether"))
        )));

        // Three single-advancement checks with difficulty rising 3, 4, 5. The first uses the same
        // enter_the_nether id that the bucket and ignition milestones fall back on, so earning it
        // completes those two earlier milestones in the same evaluation.
        b.add(new Bucket("nether", "Nether Route",
                "Convert early iron into the two resources the End route actually needs.",
                List.of(
                adv("nether", "We Need to Go Deeper", "Enter the Nether.",
                        "Build and ignite a portal. A water bucket and surface lava pool can create the frame without mining obsidian.",
                        "Ruined portals, mined obsidian and speedrunner lava-pool construction are all valid. Only the outcome matters.",
                        3, "minecraft:story/enter_the_nether"),
                adv("fortress", "Find a Fortress", "Reach a Nether Fortress.",
                        "Travel through the Nether and look for fortress bridges and dark nether-brick structures.",
                        "This uses Minecraft's real Fortress advancement rather than pretending any random Nether structure is progress.",
                        4, "minecraft:nether/find_fortress"),
                adv("blaze", "Secure Blaze Power", "Obtain a Blaze Rod.",
                        "Fight Blazes in the fortress, usually near blaze spawners.",
                        "Blaze rods become blaze powder, one half of Eyes of Ender.", 5,
                        "minecraft:nether/obtain_blaze_rod")
        )));

        // Both milestones share the follow_ender_eye fallback. The pearl check also accepts an
        // eye, because crafting turns the pearl into an eye. A player who has thrown every eye and
        // holds neither item still passes both through the advancement. Both carry difficulty 4.
        b.add(new Bucket("eyes", "Eyes of Ender",
                "Establish both halves of the Stronghold-search resource chain.",
                List.of(
                new Milestone("pearl", "Secure Ender Pearls",
                        "Obtain an Ender Pearl or an Eye of Ender.",
                        "Kill Endermen, barter with Piglins, or use any valid modpack route that yields pearls.",
                        "Fool's Errands does not force one pearl farm. If you already converted your last pearl into an Eye, the Eye proves this step is complete.",
                        4, snapshot -> snapshot.hasAny("minecraft:ender_pearl", "minecraft:ender_eye")
                        || snapshot.advancement("minecraft:story/follow_ender_eye")),
                new Milestone("eye", "Make an Eye", "Obtain an Eye of Ender or already begin following one.",
                        "Combine blaze powder with an Ender Pearl.",
                        "One Eye proves the crafting chain works; gather enough for travel and the portal as you continue. The exact count is intentionally left to your route.",
                        4, snapshot -> snapshot.has("minecraft:ender_eye")
                        || snapshot.advancement("minecraft:story/follow_ender_eye"))
        )));

        // follow_eye tests the same advancement that the pearl and eye milestones fall back on, so
        // once it is earned all three report complete together. Reaching the End is tested with
        // end/root, and its difficulty of 7 is the second highest in this campaign.
        b.add(new Bucket("stronghold", "Stronghold",
                "Turn your Eyes into a route to the final dimension.",
                List.of(
                adv("follow_eye", "Follow the Eye", "Use Eyes of Ender to locate a Stronghold.",
                        "Throw an Eye in the Overworld, follow its direction, and triangulate when needed.",
                        "This is Minecraft's real stronghold-search advancement and the cleanest permanent signal that the hunt has begun.",
                        5, "minecraft:story/follow_ender_eye"),
                adv("end", "Enter the End", "Activate a Stronghold portal and enter the End.",
                        "Fill every empty End Portal Frame with Eyes of Ender, then jump in.",
                        "No side objective can outrank this once the Stronghold is solved.", 7,
                        "minecraft:end/root")
        )));

        // A single-milestone bucket. Its difficulty of 10 is the top of the 1 to 10 range used
        // across the vanilla milestones.
        b.add(new Bucket("dragon", "Finish the Run",
                "Complete vanilla Minecraft's central progression arc.",
                List.of(
                adv("dragon", "Free the End", "Defeat the Ender Dragon.",
                        "Deal with the End Crystals, exploit safe damage windows, and finish the dragon.",
                        "Beds are optional. Crystals can be shot, climbed or otherwise handled. Fool's Errands rewards the victory, not a prescribed speedrun technique.",
                        10, "minecraft:end/kill_dragon")
        )));
        // The id "vanilla" has no case of its own in byId and is reached only through the default
        // branch.
        return new Campaign("vanilla", "Speedrun Vanilla",
                "A strategy-neutral checklist from first tools to the Ender Dragon.", b);
    }

    /**
     * Assembles fourteen buckets. Most milestones are plain adv checks on mawgut: advancements.
     * The surface_war bucket instead reads persistent integers and a string by key, and it and the
     * sky bucket also read fields of a world body object through mawgutBodyInt and
     * mawgutBodyBoolean.
     */
    private static Campaign mawgut() {
        // The order of the add calls below sets the bucket order, as in the vanilla builder.
        List<Bucket> b = new ArrayList<>();
        // Three advancement checks in story order, with difficulty 1, 2, 2. fairy_choice is one
        // advancement id, so the two paths described in its hint are not told apart by this code.
        b.add(new Bucket("sisters_trail", "Sister's Trail",
                "Follow the shippable surface introduction instead of wandering aimlessly.",
                List.of(
                adv("third_town", "The Third Town", "Follow Sister's Last Trail to the marked fairy town.",
                        "Keep the note in your inventory; the encounter needs it.",
                        "This is the authored fairy-flower entry into MawGut's surface story.",
                        1, "mawgut:path/follow_trail"),
                adv("first_catch", "First Catch", "Finish Gazelle's welcome and recover her map.",
                        "Stay with the encounter through its conclusion.",
                        "The map is the hand-off from the intro to the wider surface systems.", 2,
                        "mawgut:path/first_catch"),
                adv("fairy_choice", "Flowers or Teeth", "Resolve your first meaningful Fairy interaction.",
                        "A dandelion opens the cooperative path; violence opens the hostile path.",
                        "Either choice counts. Fool's Errands does not force a faction morality.",
                        2, "mawgut:path/fairy_choice")
        )));

        // Four advancement checks in story order, with difficulty 2, 3, 4, 4. Each is an
        // independent id, so nothing here forces them to be earned in the listed order; the list
        // only fixes display order.
        b.add(new Bucket("living_patterns", "Living Patterns",
                "Learn the Tendon Net loop and convert a living capture into progression.",
                List.of(
                adv("tendon_lesson", "Living Patterns", "Learn Tendon Net capture from the surface Dragonkin.",
                        "Ask the surface Dragonkin about living patterns.",
                        "Passive prey can be captured directly; hostiles must be weakened first.",
                        2, "mawgut:path/tendon_lesson"),
                adv("capture", "Bagged Alive", "Capture a living creature in a Tendon Net.",
                        "Use the Tendon Net on valid prey.",
                        "The occupied net becomes a portable progression object.", 3,
                        "mawgut:tendon/capture"),
                adv("flying_mill", "Red and Orange Sails",
                        "Process the occupied Tendon Net at the flying Soul Mill and return to Selyth.",
                        "Look near the fallen dragon for the flying Soul Mill.",
                        "Let the mill read the captive before returning to the bog Dragonkin.",
                        4, "mawgut:path/flying_mill"),
                adv("anima_fuel", "The Heart Is Not the Fuel", "Receive the Seraphine catalyst from Selyth.",
                        "Complete the flying-mill handoff and return to Selyth.",
                        "Transformation still requires a separate Anima payment.", 4,
                        "mawgut:path/anima_fuel")
        )));

        // six_anima tests only the collection advancement. The amounts written in its detail
        // string (8 Flesh, 6 Blood and so on) are display text, so changing those numbers changes
        // nothing about completion.
        b.add(new Bucket("transformation", "Permanent Transformation",
                "Assemble the full six-part Anima payment and become Seraphine.",
                List.of(
                adv("six_anima", "Six Finished Thoughts", "Carry all six finished Anima types at once.",
                        "You need Flesh, Blood, Soul, Mind, Will and Venom Anima.",
                        "The Seraphine payment is 8 Flesh, 6 Blood, 4 Soul, 4 Mind, 4 Will and 2 Venom.",
                        4, "mawgut:collection/anima_set"),
                adv("seraphine", "No Return to Human Resources", "Permanently transform into a Seraphine dragon.",
                        "Use the Seraphine catalyst only after assembling the required Anima.",
                        "Insufficient payment safely fizzles; the full payment makes the transformation permanent.", 6,
                        "mawgut:seraphine")
        )));

        // route_entered passes on either maw_route or sky_route. sky_route is also the advancement
        // behind the first milestone of the sky bucket, so taking that path completes both
        // milestones at once. The maw side has no matching overlap, because the mawbound bucket
        // keys on different advancements.
        b.add(new Bucket("route", "Choose Your Descent",
                "Choose how you want to approach MawGut's two large progression routes.",
                List.of(
                adv("two_routes", "Mouth or Heaven", "Reveal the Maw-first and Heaven-first routes.",
                        "Finish the catalyst sequence and reach the route choice.",
                        "Maw-first is preparation-rich; Heaven-first grants traversal early but accepts endgame danger underprepared.",
                        3, "mawgut:path/two_routes"),
                new Milestone("route_entered", "Commit to a Route", "Enter either the Maw or War in Heaven.",
                        "Choose knowingly; both routes remain valid progression.",
                        "Fool's Errands accepts either authored route.", 4,
                        snapshot -> snapshot.advancement("mawgut:path/maw_route")
                        || snapshot.advancement("mawgut:path/sky_route"))
        )));

        // trial and trial_survivor are separate advancement ids, so starting the trial completes
        // only the first of the two, and surviving it is what completes the second. Difficulty
        // runs 4, 4, 5, 6, 4.
        b.add(new Bucket("mawbound", "Mawbound", "Survive the stomach and force open the intestinal frontier.",
                List.of(
                adv("swallowed", "Swallowed Alive", "Become Mawbound inside the dragon.",
                        "Take the mouth route into the dragon.",
                        "This begins the internal survival campaign.", 4,
                        "mawgut:swallowed_alive"),
                adv("castle", "Built in the Belly", "Reach the stomach castle and Dragonkin refuge.",
                        "Push through the stomach until you find the castle settlement.",
                        "The castle anchors trade, shelter and the stomach trial.", 4,
                        "mawgut:castle/reach_castle"),
                adv("trial", "Pull the Plug", "Begin the stomach castle survival trial.",
                        "Use the castle's trial interaction when prepared.",
                        "The trial commits the castle to the digestive flood.", 5,
                        "mawgut:castle/trial_started"),
                adv("trial_survivor", "The Stomach Yields", "Survive the stomach flood and open the intestinal route.",
                        "Stay alive through the trial rather than merely starting it.",
                        "Completion opens the materialized intestinal sphere frontier.", 6,
                        "mawgut:castle/trial_survivor"),
                adv("frontier", "The Sphere Frontier", "Enter a materialized intestinal sphere.",
                        "Use the route opened by the stomach trial.",
                        "This unlocks the exploration-heavy middle game.", 4,
                        "mawgut:exploration/frontier")
        )));

        // Five plain advancement checks with difficulty 1, 1, 1, 2, 2, the lowest values in this
        // campaign.
        b.add(new Bucket("survival", "Native Survival", "Become self-sufficient using MawGut materials.",
                List.of(
                adv("harvest", "Native Harvest", "Harvest your first useful native material.",
                        "Break and collect MawGut's basic biological resources.",
                        "This is the start of the internal crafting ladder.", 1,
                        "mawgut:survival/native_harvest"),
                adv("wood", "Villus Wood", "Acquire Villus wood.",
                        "Look for Villus growth in intestinal biomes.",
                        "Villus wood substitutes for the first conventional wood step.", 1,
                        "mawgut:survival/villus_wood"),
                adv("woodcraft", "Woodcraft", "Turn Villus wood into basic crafted parts.",
                        "Process Villus logs into planks and sticks.",
                        "This unlocks the rest of the native workstation ladder.", 1,
                        "mawgut:survival/woodcraft"),
                adv("table", "Native Crafting", "Establish a crafting table inside MawGut.",
                        "Use your processed native wood.",
                        "A stable crafting foothold makes deeper expeditions sustainable.", 2,
                        "mawgut:survival/crafting_table"),
                adv("furnace", "Native Furnace", "Establish a furnace inside MawGut.",
                        "Craft the native furnace from local materials.",
                        "Smelting enables the native metal ladder.", 2,
                        "mawgut:survival/furnace")
        )));

        // native_ore is listed first, then three metals that are each their own advancement, so
        // any of them can complete before the others. Anima Diamond carries difficulty 5, above
        // the 3 of the other two metals.
        b.add(new Bucket("mining", "Ore Ladder", "Climb MawGut's intentionally fragile but powerful equipment ladder.",
                List.of(
                adv("native_ore", "Native Ore", "Find and process a MawGut ore.",
                        "Explore bone-rich and deeper intestinal geology.",
                        "The ore ladder branches into Marrow Iron, Gut Gold and Anima Diamond.", 2,
                        "mawgut:mining/native_ore"),
                adv("marrow", "Marrow Iron", "Refine Marrow Iron.",
                        "Search bone-rich anatomy and smelt the ore.",
                        "Marrow Iron is the dependable native metal.", 3,
                        "mawgut:mining/marrow_iron"),
                adv("gold", "Gut Gold", "Refine Gut Gold.",
                        "Push into regions where the highly enchantable gold appears.",
                        "Gut Gold is a distinct equipment tier, not vanilla gold progression.", 3,
                        "mawgut:mining/gut_gold"),
                adv("diamond", "Anima Diamond", "Recover an Anima Diamond.",
                        "Explore deeper, higher-risk MawGut geology.",
                        "Anima Diamond is powerful and deliberately fragile.", 5,
                        "mawgut:mining/anima_diamond")
        )));

        // Five plain advancement checks. The three organ machines share the same detail text and
        // difficulty 4, and only their advancement ids tell them apart.
        b.add(new Bucket("industry", "Organ Industry", "Turn MawGut from a hostile cave into an industrial ecology.",
                List.of(
                adv("cauldron", "Gut Cauldron", "Use a Gut Cauldron.",
                        "Build the native cauldron and interact with it.",
                        "The cauldron is the gateway to several biological recipes.", 2,
                        "mawgut:industry/gut_cauldron"),
                adv("mill", "Soul Mill", "Open and operate a Soul Mill.",
                        "Craft or find a Soul Mill and begin soul processing.",
                        "Soul Mills are central to Anima, raids and several quests.", 4,
                        "mawgut:industry/soul_mill"),
                adv("heart_furnace", "Heart Furnace", "Operate a Heart Furnace.",
                        "Build the organ machine and open/use it.",
                        "Part of the organ-machine mastery lane.", 4,
                        "mawgut:industry/heart_furnace"),
                adv("spleen", "Soul Spleen", "Operate a Soul Spleen.",
                        "Build or discover the organ machine and use it.",
                        "Part of the organ-machine mastery lane.", 4,
                        "mawgut:industry/soul_spleen"),
                adv("ganglion", "Dream Ganglion", "Operate a Dream Ganglion.",
                        "Build or discover the organ machine and use it.",
                        "Part of the organ-machine mastery lane.", 4,
                        "mawgut:industry/dream_ganglion")
        )));

        // Faction checks use a strict > 0, so a stored 0 or a negative value does not count.
        // human_trade ORs four court keys: plum 0 and moss 3 passes. ogre_trade ORs three ogre
        // keys. Morale uses >= 85, so 84 fails and 85 passes, while the starting 70 named in the
        // text is short. pledge asks only that the stored string be non-blank. raid_pressure needs
        // the world counter to be at least 1. Every key is a literal string, so a typo here
        // compiles without complaint.
        b.add(new Bucket("surface_war", "Surface Nations",
                "Trade across hostile factions, build morale, and commit to a living-world war economy.",
                List.of(
                new Milestone("fairy_trade", "Trade with Fairies",
                        "Complete enough Fairy commerce to register standing.",
                        "Trade with a Fairy settlement instead of treating every faction as a combat encounter.",
                        "MawGut stores standing as faction XP; any positive Fairy standing completes this step.", 2,
                        snapshot -> snapshot.persistentInt("MawGutFactionXp_fairy") > 0),
                new Milestone("human_trade", "Trade with Humans", "Complete a trade with one of the human courts.",
                        "Look for Plum, Burgundy, Moss, or Indigo settlement merchants.",
                        "Any positive standing with one human court counts; the courts are rivals rather than one monolithic human faction.", 2,
                        snapshot -> snapshot.persistentInt("MawGutFactionXp_plum") > 0
                        || snapshot.persistentInt("MawGutFactionXp_burgundy") > 0
                        || snapshot.persistentInt("MawGutFactionXp_moss") > 0
                        || snapshot.persistentInt("MawGutFactionXp_indigo") > 0),
                new Milestone("ogre_trade", "Trade with Ogres",
                        "Complete Ogre commerce without assuming they are only enemies.",
                        "Find an Ogre trade opportunity and complete it.",
                        "Fairies, humans and ogres all have incompatible interests; Fool's Errands intentionally teaches all three economies.", 3,
                        snapshot -> snapshot.persistentInt("MawGutFactionXp_ogre") > 0
                        || snapshot.persistentInt("MawGutFactionXp_ogre_sky") > 0
                        || snapshot.persistentInt("MawGutFactionXp_ogre_mountain") > 0),
                new Milestone("morale", "Keep Morale High", "Raise Ronin morale above its default baseline.",
                        "Eat, rest in safe towns, use companionship/flower-romp systems, or rest full beside a lit campfire.",
                        "MawGut initializes morale at 70. Reach at least 85 to prove you can actively maintain it rather than merely avoid collapse.",
                        3, snapshot -> snapshot.persistentInt("MawGutRoninMorale") >= 85),
                new Milestone("pledge", "Choose a War Economy", "Pledge home production to a court war chest.",
                        "Use the settlement war/farm pledge interaction near a court with a castle economy.",
                        "MawGut stores the chosen court in MawGutWarPledge and periodically converts nearby farm output into war-chest supply.", 4,
                        snapshot -> snapshot.persistentNonBlank("MawGutWarPledge")),
                new Milestone("raid_pressure", "Live Through a War Cycle",
                        "Reach a world state where at least one living-world raid has launched.",
                        "Keep participating in the settlement war until raid pressure produces an actual raid.",
                        "This reads MawGut's linked DragonBody raidsLaunched counter directly. It is a world-system milestone, not a random mob kill.", 5,
                        snapshot -> snapshot.mawgutBodyInt("raidsLaunched") >= 1)
        )));

        // Two milestones use the item helper, so they test possession through has rather than an
        // advancement. ant_gear passes on any one of five items via hasAny; holding only Pale Iron
        // boots is enough.
        b.add(new Bucket("anthill", "Anthill Campaign",
                "Open the anthill branch and turn its materials into a permanent equipment foothold.",
                List.of(
                item("ender_pearl", "Prepare an Ender Pearl", "Acquire an Ender Pearl for anthill progression.",
                        "Hunt Endermen or use any valid modpack source.",
                        "The anthill route has an external vanilla-resource gate; Fool's Errands calls it out before sending you there.", 2,
                        "minecraft:ender_pearl"),
                item("pale_iron", "Bring Back Pale Iron", "Acquire Pale Iron from the anthill ecosystem.",
                        "Explore an Anthill Maw and mine/loot its Pale Iron resources.",
                        "Pale Iron is a strong proof that you successfully penetrated the anthill branch.", 4,
                        "mawgut:pale_iron_ingot"),
                new Milestone("ant_gear", "Arm Yourself Like an Ant",
                        "Craft an Ant Spear or a piece of Pale Iron armor.",
                        "Use Pale Iron in the anthill recipes.",
                        "This marks the transition from merely visiting an anthill to using its society/resource loop.", 4,
                        snapshot -> snapshot.hasAny("mawgut:ant_spear",
                                "mawgut:pale_iron_helmet", "mawgut:pale_iron_chestplate",
                                "mawgut:pale_iron_leggings", "mawgut:pale_iron_boots"))
        )));

        // Four tier advancements in ascending standing, with difficulty 2, 3, 4, 6. Each tier is
        // checked on its own id, so this code does not require the lower tiers to be present.
        b.add(new Bucket("commerce", "Dragonkin Commerce", "Progress from stranger to run-saving trade partner.",
                List.of(
                adv("trade1", "Junk Becomes Strategy", "Complete a trade with a Dragonkin.",
                        "Find a Dragonkin merchant and complete any valid offer.",
                        "The trade system tracks standing rather than mere proximity.", 2,
                        "mawgut:trade/first_trade"),
                adv("trade2", "Known Customer", "Reach established Dragonkin standing.",
                        "Keep trading useful materials with the castle economy.",
                        "Higher standing opens stronger expedition supplies.", 3,
                        "mawgut:trade/established"),
                adv("trade3", "Expedition Supplier", "Reach specialist Dragonkin standing.",
                        "Continue meaningful commerce.",
                        "Specialist standing is a mid/late-game economy milestone.", 4,
                        "mawgut:trade/specialist"),
                adv("trade4", "Thank God I Made It Back", "Reach master Dragonkin standing.",
                        "Build standing through repeated high-value trade.",
                        "Master standing unlocks the run-saving top trade tiers.", 6,
                        "mawgut:trade/master")
        )));

        // Two plain advancement checks, with difficulty 3 for the Skewer and 6 for the serpent
        // kill.
        b.add(new Bucket("ocean", "Ocean Hunt", "Use the ocean traversal weapon and confront the Primordial Serpent.",
                List.of(
                adv("skewer", "Find a Skewer", "Acquire a returning Skewer.",
                        "Craft or obtain MawGut's Skewer before hunting the serpent.",
                        "The Skewer is the authored prerequisite for the ocean hunt.", 3,
                        "mawgut:ocean/find_a_skewer"),
                adv("serpent", "Primordial Serpent", "Kill the Primordial Serpent.",
                        "Take the Skewer into the ocean and follow the encounter chain.",
                        "This is a major optional combat/exploration challenge.", 6,
                        "mawgut:ocean/kill_primordial_serpent")
        )));

        // sky_siege ORs three world booleans and a version number above 0, so it stays complete
        // after the siege ends. For example, active false, victory false and lucineGone true still
        // passes. save_lucine needs victory && !lucineGone: victory true with gone false passes,
        // while victory true with gone true fails. sky_route repeats the id already checked by
        // route_entered.
        b.add(new Bucket("sky", "War in Heaven", "Survive MawGut's sky endgame and preserve Lucine.",
                List.of(
                adv("sky_route", "Enter War in Heaven", "Enter the War in Heaven dimension.",
                        "Use the sky route or return later with the Sky Sigil.",
                        "Entering early is valid but intentionally dangerous.", 5,
                        "mawgut:path/sky_route"),
                new Milestone("sky_siege", "The Sky War Begins",
                        "Advance War in Heaven until the sky siege has actually begun.",
                        "Stay on the dragon-back route and push the fleet/raid sequence forward.",
                        "Completion reads MawGut's live DragonBody siege state; a completed or collapsed siege also satisfies this historical gate.", 6,
                        snapshot -> snapshot.mawgutBodyBoolean("skySiegeActive")
                        || snapshot.mawgutBodyBoolean("skySiegeVictory")
                        || snapshot.mawgutBodyBoolean("skyLucineGone")
                        || snapshot.mawgutBodyInt("skySiegeVersion") > 0),
                new Milestone("save_lucine", "Save Lucine", "Win the sky siege while Lucine is still alive.",
                        "Treat Lucine's collapse pressure as a hard objective while dismantling the siege fleet.",
                        "This is checked against MawGut's actual skySiegeVictory and skyLucineGone world-state fields.", 9,
                        snapshot -> snapshot.mawgutBodyBoolean("skySiegeVictory")
                        && !snapshot.mawgutBodyBoolean("skyLucineGone")),
                adv("other_end", "The Other End", "Complete the authored War in Heaven end state.",
                        "Finish the flagship/fleet objective and escape or return through the dragon-back route.",
                        "This marks the sky campaign's major resolution.", 8,
                        "mawgut:other_end")
        )));

        // The bucket and its second milestone share the id "betrayer". The blade is checked with
        // item, meaning possession through has, and the awakening is checked as an advancement, so
        // holding the blade alone completes only the first of the two.
        b.add(new Bucket("betrayer", "Betrayer's Choice", "Complete the apex Dragonbone + Frayed Blade build.",
                List.of(
                item("blade", "Frayed Blade", "Craft the Frayed Blade.",
                        "The recipe is part of MawGut 1.1.0's normal recipe set.",
                        "Keep it: the blade awakens only when paired with the required armor state.", 5,
                        "mawgut:frayed_blade"),
                adv("betrayer", "Betrayer's Choice", "Awaken the Frayed Blade while wearing the full Dragonbone set.",
                        "Equip the complete Dragonbone armor set, then use/hold the Frayed Blade until its awakening condition fires.",
                        "The current 1.1.0 advancement explicitly requires Dragonbone, not 'Impossible Dragonborn' armor.", 9,
                        "mawgut:betrayers_choice")
        )));
        // The id "mawgut" must stay equal to its case label in byId for lookups to return this
        // campaign.
        return new Campaign("mawgut", "MawGut",
                "An authored director for MawGut 1.1.0's real progression systems.", b);
    }

    /**
     * Assembles nine buckets: one entry bucket, three dimension buckets, then technology, weapons,
     * landmarks, gear and hunts. Every predicate is an advancement check, either through adv or as
     * an inline OR of two or three antarchy: advancement ids.
     */
    private static Campaign antarchy() {
        // Bucket order is the order of the add calls below, as in the other builders.
        List<Bucket> b = new ArrayList<>();
        // Passes on any of three visit advancements. The same three ids open the elythia, thoraxis
        // and cavaryn buckets, so a first visit completes this milestone and also the first
        // milestone of the matching dimension bucket.
        b.add(new Bucket("first_contact", "Follow the Ants",
                "Open Antarchy through its actual dimension-travel mechanic instead of collecting random blocks.",
                List.of(
                new Milestone("first_dimension", "Follow an Ant",
                        "Reach Elythia, Thoraxis, or Cavaryn for the first time.",
                        "Brown Ants lead to Elythia, Red Ants to Thoraxis, and the Termite route reaches Cavaryn.",
                        "Any of Antarchy's three main dimensions establishes that the campaign is underway. The director will then walk you through each route deliberately.", 2,
                        snapshot -> snapshot.advancement("antarchy:visit_elythia")
                        || snapshot.advancement("antarchy:visit_thoraxis")
                        || snapshot.advancement("antarchy:visit_cavaryn"))
        )));

        // elythia_landmark ORs two structure advancements, so whichever structure is found first
        // completes it. The other four are single advancement checks, with difficulty rising from
        // 3 to 6.
        b.add(new Bucket("elythia", "Elythia", "Explore the Brown Ant world far enough to use its ecology and rewards.",
                List.of(
                adv("elythia", "InterdimANTsional", "Enter Elythia through the Brown Ant route.",
                        "Follow a Brown Ant into its dimension transition.",
                        "Antarchy 1.1.1 has a dedicated changed-dimension advancement for Elythia, so this is a durable completion sensor.",
                        3, "antarchy:visit_elythia"),
                new Milestone("elythia_landmark", "Find Something Familiar",
                        "Discover either Stampy's House or Dr. Trayaurus' Lab in Elythia.",
                        "Explore generated Elythia structures instead of staying at the arrival point.",
                        "Either authored nostalgia landmark counts; the campaign cares that you explored the dimension, not which landmark RNG gives you first.", 3,
                        snapshot -> snapshot.advancement("antarchy:a_lovely_world")
                        || snapshot.advancement("antarchy:the_lab")),
                adv("beetle_buddy", "Beetle Buddies", "Tame a Hercules Beetle.",
                        "Find a Hercules Beetle and use its taming interaction rather than simply killing one.",
                        "This introduces Antarchy's creature utility before the campaign starts demanding boss kills.", 4,
                        "antarchy:beetle_buddies"),
                adv("brutalfly", "Float Like a Brutalfly", "Obtain Brutalfly Elytra.",
                        "Engage Elythia's Brutalfly/cocoon content until you obtain the Elytra reward.",
                        "The JAR's advancement completes on owning antarchy:brutalfly_elytra.", 5,
                        "antarchy:brutalfly"),
                adv("alpha_mantis", "Bugged Out", "Defeat the Alpha Mantis.",
                        "Use the power gained in Elythia and hunt the Alpha Mantis encounter.",
                        "This is a real player-killed-entity advancement, making it a clean Elythia combat capstone.", 6,
                        "antarchy:bugged_out")
        )));

        // Five single advancement checks. Difficulty goes 4, 4, 3, 6, 8, so the list order is not
        // sorted by difficulty.
        b.add(new Bucket("thoraxis", "Thoraxis", "Survive the Red Ant world's inverted, dreamlike progression.",
                List.of(
                adv("thoraxis", "Ant-ger Management", "Enter Thoraxis through the Red Ant route.",
                        "Follow a Red Ant into Thoraxis.",
                        "Thoraxis is a dedicated Antarchy dimension and gets its own permanent visit sensor.", 4,
                        "antarchy:visit_thoraxis"),
                adv("inverted", "In the Upside Down", "Become inverted for the first time.",
                        "Engage Thoraxis until the Inverted effect is applied.",
                        "The advancement listens directly for Antarchy's inverted effect, so this proves you interacted with the dimension mechanic.", 4,
                        "antarchy:in_the_upside_down"),
                adv("mucus", "Gazuntite!", "Obtain Mucus.",
                        "Explore Thoraxis/Cavaryn creature and environmental drops until you obtain antarchy:mucus.",
                        "Mucus is a real material checkpoint rather than a decorative-object errand.", 3,
                        "antarchy:mucus_obtained"),
                adv("lucid", "Lucid Dreams", "Defeat a Lucid.",
                        "Prepare for Thoraxis dream combat and hunt a Lucid.",
                        "The advancement requires killing antarchy:lucid.", 6,
                        "antarchy:lucid_dreams"),
                adv("nightmare", "Sweeter Dreams", "Defeat the Nightmare.",
                        "Push Thoraxis's dream-combat progression to the Nightmare encounter.",
                        "A late Thoraxis combat milestone and a natural gate before expensive cross-dimensional technology.", 8,
                        "antarchy:sweater_dreams")
        )));

        // Three single advancement checks with difficulty 4, 4, 7. The entry id is the same one
        // the first_contact bucket ORs in.
        b.add(new Bucket("cavaryn", "Cavaryn", "Open the Termite world and prove you can survive its infestation.",
                List.of(
                adv("cavaryn", "Antfestation Problem", "Enter Cavaryn through the Termite route.",
                        "Follow the Termite/Myrmite progression into Cavaryn.",
                        "Antarchy 1.1.1 exposes a dedicated Cavaryn visit advancement.", 4,
                        "antarchy:visit_cavaryn"),
                adv("bed_bug", "Don't Let the Bed Bugs Bite", "Defeat a Bed Bug.",
                        "Explore Cavaryn's infested ecology and kill a Bed Bug.",
                        "This is the first deliberately modest Cavaryn combat check.", 4,
                        "antarchy:dont_let_the_bed_bugs_bite"),
                adv("toreterror", "Tore-Terrible Aim", "Defeat the Toreterror.",
                        "Gear up before engaging the Toreterror encounter.",
                        "The advancement requires a direct player kill on antarchy:toreterror.", 7,
                        "antarchy:kill_toreterror")
        )));

        // scale_ray passes on either ray's craft advancement, so crafting one ray is enough. The
        // other four are single craft advancements, and the gravity gun's 8 is the highest value
        // in this bucket.
        b.add(new Bucket("utility", "Signature Technology",
                "Turn Antarchy's metals and drops into tools that actually change how you play.",
                List.of(
                adv("upper", "Uppies", "Craft an Upper.",
                        "Smelt or obtain Antimetal, polish it, then combine polished Antimetal around a chest.",
                        "The actual 1.1.1 recipe uses polished_antimetal plus a vanilla chest.", 3,
                        "antarchy:upper_craft"),
                adv("squidzooka", "Ink and Destroy", "Craft a Squidzooka.",
                        "Combine Titanium ingots with Ink Sacs.",
                        "This is an early signature weapon in the real recipe graph, before the Netherite-gated ray technology.", 4,
                        "antarchy:squidzooka_craft"),
                new Milestone("scale_ray", "Alter Scale", "Craft either a Growth Ray or a Shrink Ray.",
                        "Growth Ray uses Titanium + a Bluestone Comparator + Netherite. Shrink Ray uses Uranium + a vanilla Comparator + Netherite.",
                        "Either ray proves you crossed into Antarchy's high technology. The campaign does not force you to craft both before moving forward.", 6,
                        snapshot -> snapshot.advancement("antarchy:growth_ray_craft")
                        || snapshot.advancement("antarchy:shrink_ray_craft")),
                adv("gravity_gun", "Pick Up Artist", "Craft a Gravity Gun.",
                        "You need Uranium, Titanium, a Lucid Eye, Netherite, a vanilla Comparator and a Bluestone Comparator.",
                        "This recipe deliberately spans multiple Antarchy systems and is a better mastery checkpoint than arbitrary rare-block collection.", 8,
                        "antarchy:gravity_gun_craft"),
                adv("rpo", "Rocket Powered Octopus", "Craft an R.P.O. Launcher.",
                        "The 1.1.1 recipe surrounds Ink Sacs with Titanium blocks.",
                        "This is an expensive Titanium sink and a clean late-technology milestone.", 7,
                        "antarchy:rocket_powered_octopus")
        )));

        // Three single advancement checks with difficulty 5, 6, 5. Completion follows each
        // advancement and does not look at the items themselves.
        b.add(new Bucket("special_weapons", "Creature-Built Weapons",
                "Turn major creature drops into Antarchy's stranger combat kit.",
                List.of(
                adv("whip", "Now Watch Me Whip", "Obtain the Scorpion Whip.",
                        "Combine leads with an Emperor Scorpion Stinger.",
                        "The recipe ties exploration/combat drops directly into a unique weapon rather than generic equipment grinding.", 5,
                        "antarchy:now_watch_me_whip"),
                adv("attitude", "Behavioral Correction", "Obtain the Attitude Adjuster.",
                        "Follow the material/drop chain for Antarchy's Attitude Adjuster.",
                        "The JAR has a dedicated inventory advancement for this weapon, so possession is a stable completion signal.", 6,
                        "antarchy:behavioral_correction"),
                adv("water_cannon", "Wetter is Better", "Obtain a Water Cannon.",
                        "Follow Antarchy's Water Cannon acquisition path.",
                        "Another authored utility/combat milestone tracked directly by the mod.", 5,
                        "antarchy:water_cannon_craft")
        )));

        // Three single advancement checks. The milestone id "castle" is also used in the mawbound
        // bucket of the mawgut campaign, so milestone ids are unique only within their own
        // campaign.
        b.add(new Bucket("landmarks", "Ruins and Relics",
                "Explore Antarchy's authored structures and recover a real relic.",
                List.of(
                adv("arena", "Challenge Games", "Enter the Ruined Arena.",
                        "Search Antarchy terrain for the Ruined Arena structure.",
                        "The advancement triggers from actually entering antarchy:ruined_arena.", 4,
                        "antarchy:challenge_games"),
                adv("castle", "I Used to Rule the World", "Discover the Fallen Kingdom Castle.",
                        "Explore until you locate the Fallen Kingdom Castle structure.",
                        "This is a large authored landmark and a natural lead-in to the Fallen King's Crown.", 5,
                        "antarchy:fallen_kingdom_castle"),
                adv("crown", "Chunks Would Load When I Gave the Word", "Obtain the Fallen King's Crown.",
                        "Search the Fallen Kingdom content for its crown reward.",
                        "The advancement completes only when the Crown reaches your inventory.", 6,
                        "antarchy:fallen_king_crown")
        )));

        // Two single advancement checks with difficulty 8 and 7. The armor milestone rests on one
        // advancement, not on four separate item checks.
        b.add(new Bucket("ultimate", "Ultimate Equipment",
                "Spend Uranium and Titanium on Antarchy's apex conventional gear.",
                List.of(
                adv("ultimate_armor", "Ultimate Protection", "Collect the full Ultimate armor set.",
                        "Craft helmet, chestplate, leggings and boots from mixed Uranium and Titanium.",
                        "Antarchy's own goal requires all four pieces, so this is a true set-completion milestone.", 8,
                        "antarchy:ultimate_armor"),
                adv("ultimate_bow", "Bowhemian Rhapsody", "Obtain an Ultimate Bow.",
                        "Craft it from Uranium, Titanium and string after establishing the metal economy.",
                        "The actual recipe mixes both apex metals, making it a natural follow-up to Ultimate armor.", 7,
                        "antarchy:ultimate_bow")
        )));

        // Three single advancement checks with difficulty 7, 7, 10. The final entry carries the
        // top difficulty in this campaign, as the dragon kill does in vanilla.
        b.add(new Bucket("apex_hunts", "Apex Hunts",
                "Use everything Antarchy taught you against its late combat targets.",
                List.of(
                adv("basilisk", "Stone Cold", "Defeat a Basilisk.",
                        "Hunt the Basilisk and prepare for its special combat behavior.",
                        "A direct player-kill advancement from the actual 1.1.1 JAR.", 7,
                        "antarchy:stone_cold"),
                adv("cloud_shark", "When Sharks Fly", "Defeat a Cloud Shark.",
                        "Hunt the Cloud Shark in its appropriate sky environment.",
                        "This opens the mod's shark loot/cooking loop and proves sky-combat capability.", 7,
                        "antarchy:shark_weak"),
                adv("kraken", "Davy Jones' Locker", "Defeat the Kraken.",
                        "Prepare heavily and complete Antarchy's ocean boss encounter.",
                        "The advancement specifically requires the player to kill antarchy:kraken. This is the campaign finale.", 10,
                        "antarchy:davy_jones_locker")
        )));
        // The id "antarchy" must stay equal to its case label in byId for lookups to return this
        // campaign.
        return new Campaign("antarchy", "Antarchy",
                "A curated completion route through Antarchy 1.1.1's worlds, creatures, technology, relics and apex fights.", b);
    }
}
