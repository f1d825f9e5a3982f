/*
 * Persists per-world errand state as one pretty-printed JSON file under the game's config folder.
 * The file is read once in the constructor and kept as an in-memory map from a world key to its
 * WorldState; world() returns the live entry, creating it when missing, and callers must call
 * save() for changes to reach disk. Read and write errors are swallowed, so a bad or missing file
 * means starting with empty state.
 */
package com.telvodex.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ServerData;

public final class StateStore {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private Root root;

    public StateStore(Minecraft minecraft) {
        this.path = minecraft.gameDirectory.toPath().resolve("config").resolve("fools_errands_state.json");
        this.root = load();
    }

    public WorldState world(Minecraft minecraft) {
        String key = worldKey(minecraft);
        // Unseen keys get a fresh default state that is stored in the map, so it is written out on
        // the next save; normalize repairs any null fields on every fetch.
        WorldState state = root.worlds.computeIfAbsent(key, ignored -> new WorldState());
        state.normalize();
        return state;
    }

    /**
     * Key precedence: singleplayer level name, then server address, then current dimension, else
     * "menus"; an exception while reading the singleplayer name falls through to the later checks.
     */
    public String worldKey(Minecraft minecraft) {
        try {
            if (minecraft.getSingleplayerServer() != null) {
                String name = minecraft.getSingleplayerServer().getWorldData().getLevelName();
                return "singleplayer:" + sanitize(name);
            }
        } catch (Exception ignored) {}
        ServerData server = minecraft.getCurrentServer();
        if (server != null) return "server:" + sanitize(server.ip);
        if (minecraft.level != null) return "session:" + minecraft.level.dimension().location();
        return "menus";
    }

    public void save() {
        try {
            Files.createDirectories(path.getParent());
            // Write failures are ignored, leaving the state only in memory.
            Files.writeString(path, GSON.toJson(root), StandardCharsets.UTF_8);
        } catch (IOException ignored) {}
    }

    private Root load() {
        // A missing file, JSON that parses to null, or any parse error all yield an empty root.
        if (!Files.exists(path)) return new Root();
        try {
            Root loaded = GSON.fromJson(Files.readString(path, StandardCharsets.UTF_8), Root.class);
            if (loaded == null) loaded = new Root();
            if (loaded.worlds == null) loaded.worlds = new HashMap<>();
            for (WorldState state : loaded.worlds.values()) if (state != null) state.normalize();
            return loaded;
        } catch (Exception ignored) {
            return new Root();
        }
    }

    private static String sanitize(String input) {
        // Every character outside letters, digits and . _ : - becomes an underscore, so "My
        // World!" becomes "My_World_"; null becomes "unknown".
        return input == null ? "unknown" : input.replaceAll("[^A-Za-z0-9._:-]", "_");
    }

    private static final class Root {
        Map<String, WorldState> worlds = new HashMap<>();
    }
}
