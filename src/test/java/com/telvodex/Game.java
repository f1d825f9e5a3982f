package com.telvodex;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telvodex.client.FoolsClient;
import com.telvodex.client.WorldState;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;

/** Plays the mod through the stand-in game; one game directory for the run, since FoolsClient keeps its first store. */
final class Game {
    /**
     * Static so every Game shares one directory: FoolsClient keeps the first store it opens, so a
     * new directory per Game would not be read.
     */
    static final File DIR = tempDir("fools-errands-game");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Autoflush is on, so all output is in the buffer by the time a command returns.
     */
    private final Main main = new Main(DIR, new PrintStream(out, true, StandardCharsets.UTF_8));

    /** Runs the commands and gives what the game printed. */
    String play(String... commands) {
        // Each play returns only its own commands' output, never text left by earlier calls.
        out.reset();
        for (String command : commands) main.command(command);
        return out.toString(StandardCharsets.UTF_8);
    }

    static Minecraft mc() { return Minecraft.getInstance(); }

    static WorldState state() { return FoolsClient.INSTANCE.state(mc()); }

    /**
     * Matches whole printed lines, not substrings, so "Hint" does not match "HINT" or "More Help".
     */
    static void assertShows(String printed, String... lines) {
        List<String> shown = printed.lines().toList();
        for (String line : lines) assertTrue(shown.contains(line), () -> "missing \"" + line + "\" in:\n" + printed);
    }

    static File tempDir(String prefix) {
        try {
            return Files.createTempDirectory(prefix).toFile();
        } catch (IOException e) {
            // Unchecked so the static DIR initializer can call this.
            throw new UncheckedIOException(e);
        }
    }
}
