// Stand-in for Minecraft's client: the player, the level, the open screen and the server it plays on.
package net.minecraft.client;

import java.io.File;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;

public final class Minecraft {
    private static final int GUI_WIDTH = 640;
    private static final int GUI_HEIGHT = 360;
    private static Minecraft instance;

    public final File gameDirectory;
    public LocalPlayer player;
    public ClientLevel level;
    public Screen screen;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;

    public Minecraft(File gameDirectory) {
        this.gameDirectory = gameDirectory;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, GUI_WIDTH, GUI_HEIGHT);
    }

    /** Joins a world: an integrated server in singleplayer, or a server address in multiplayer. */
    public void join(IntegratedServer server, ServerData serverData, LocalPlayer player, ClientLevel level) {
        setScreen(null);
        singleplayerServer = server;
        currentServer = serverData;
        this.player = player;
        this.level = level;
    }

    public IntegratedServer getSingleplayerServer() { return singleplayerServer; }

    public ServerData getCurrentServer() { return currentServer; }
}
