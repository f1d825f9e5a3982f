// Stand-in for Minecraft's client entry point: does NeoForge's part (loads Fool's Errands, posts its events) and plays the player from typed commands.
package net.minecraft.client.main;

import com.telvodex.TelvoDex;
import com.telvodex.client.ClientRuntime;
import com.wastedwaffle.mawgut.world.DragonBody;
import com.wastedwaffle.mawgut.world.MawGutData;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

import org.lwjgl.glfw.GLFW;

/**
 * Unlike Minecraft's Main, opens no window: it loads the mod on a mod bus and collects its key
 * mappings, then runs one text command per line against the client stub, printing argument and
 * state errors instead of stopping.
 */
public final class Main {
    private final PrintStream out;
    private final Minecraft minecraft;
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final List<KeyMapping> keyMappings;

    public Main(File gameDirectory, PrintStream out) {
        this.out = out;
        this.minecraft = new Minecraft(gameDirectory);
        IEventBus modBus = BusBuilder.builder().build();
        new TelvoDex(modBus);
        this.keyMappings = modBus.post(new RegisterKeyMappingsEvent()).mappings();
        gameBus.register(ClientRuntime.class);
    }

    public static void main(String[] args) throws IOException {
        Main game = new Main(new File(args.length > 0 ? args[0] : "run"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) game.command(line);
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+", 2);
        String arg = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "" -> {}
                case "world" -> {
                    UUID uuid = UUID.randomUUID();
                    IntegratedServer server = new IntegratedServer(arg);
                    server.getPlayerList().add(new ServerPlayer(server, new ServerLevel(), uuid));
                    join(server, null, uuid);
                }
                case "server" -> join(null, new ServerData(arg), UUID.randomUUID());
                case "key" -> {
                    if (!arg.matches("[A-Za-z]")) throw new IllegalArgumentException("A key is one letter: " + arg);
                    // Letter keys have consecutive GLFW codes, so "key d" presses GLFW_KEY_A + 3,
                    // which is GLFW_KEY_D; one tick follows so tick handlers can read the click.
                    for (KeyMapping mapping : keyMappings) mapping.press(GLFW.GLFW_KEY_A + Character.toUpperCase(arg.charAt(0)) - 'A');
                    tick(1);
                }
                case "tick" -> tick(arg.isEmpty() ? 1 : Integer.parseInt(arg));
                case "give" -> player().getInventory().add(new ItemStack(item(id(arg))));
                case "clear" -> player().getInventory().clearContent();
                case "grant" -> {
                    ServerPlayer player = serverPlayer();
                    player.getAdvancements().award(player.getServer().getAdvancements().load(id(arg)));
                }
                case "dimension" -> {
                    ResourceLocation dimension = id(arg);
                    // Called only to fail when no world is open.
                    player();
                    minecraft.level = new ClientLevel(new ResourceKey(dimension));
                }
                case "data" -> {
                    String[] pair = pair(arg);
                    CompoundTag data = serverPlayer().getPersistentData();
                    if (pair[1].matches("-?\\d+")) data.putInt(pair[0], Integer.parseInt(pair[1]));
                    else data.putString(pair[0], pair[1]);
                }
                case "mawgut" -> {
                    String[] pair = pair(arg);
                    ServerPlayer player = serverPlayer();
                    DragonBody body = MawGutData.get(player.serverLevel()).bind(player.getUUID());
                    Field field = DragonBody.class.getField(pair[0]);
                    if (field.getType() == boolean.class) field.setBoolean(body, Boolean.parseBoolean(pair[1]));
                    else field.setInt(body, Integer.parseInt(pair[1]));
                }
                case "screen" -> {
                    GuiGraphics graphics = new GuiGraphics();
                    screen().render(graphics, 0, 0, 0f);
                    graphics.strings().forEach(out::println);
                }
                // Matches the label with one pair of enclosing brackets removed, so "click Done"
                // also finds a button shown as [Done].
                case "click" -> screen().widgets().stream()
                        .filter(button -> button.getMessage().getString().replaceAll("^\\[(.*)]$", "$1").equals(arg))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("No button: " + arg)).onPress();
                case "xp" -> out.println("XP " + serverPlayer().totalExperience);
                default -> out.println("Unknown command: " + words[0]);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            out.println(e.getMessage());
        } catch (NoSuchFieldException e) {
            out.println("No such MawGut field: " + e.getMessage());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void join(IntegratedServer server, ServerData serverData, UUID uuid) {
        // Chat drops each § and the character after it, so formatting codes are not printed.
        LocalPlayer player = new LocalPlayer(uuid, message -> out.println(message.getString().replaceAll("§.", "")));
        minecraft.join(server, serverData, player, new ClientLevel(new ResourceKey(id("minecraft:overworld"))));
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) gameBus.post(new ClientTickEvent.Post());
    }

    private LocalPlayer player() {
        if (minecraft.player == null) throw new IllegalStateException("No world is open.");
        return minecraft.player;
    }

    private ServerPlayer serverPlayer() {
        IntegratedServer server = minecraft.getSingleplayerServer();
        if (server == null) throw new IllegalStateException("No singleplayer world is open.");
        return server.getPlayerList().getPlayer(player().getUUID());
    }

    private Screen screen() {
        if (minecraft.screen == null) throw new IllegalStateException("No open screen.");
        return minecraft.screen;
    }

    private static ResourceLocation id(String text) {
        ResourceLocation id = ResourceLocation.tryParse(text);
        if (id == null) throw new IllegalArgumentException("Not an id: " + text);
        return id;
    }

    private static Item item(ResourceLocation id) {
        Item item = BuiltInRegistries.ITEM.get(id);
        return item != null ? item : BuiltInRegistries.ITEM.register(id, new Item());
    }

    private static String[] pair(String arg) {
        String[] pair = arg.split("\\s+", 2);
        if (pair.length < 2) throw new IllegalArgumentException("Needs a name and a value: " + arg);
        return pair;
    }
}
