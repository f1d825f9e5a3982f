// Stand-in for Minecraft's client-side player: its UUID, inventory and chat.
package net.minecraft.client.player;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public final class LocalPlayer {
    private final UUID uuid;
    private final Inventory inventory = new Inventory();
    private final Consumer<Component> chat;

    public LocalPlayer(UUID uuid, Consumer<Component> chat) {
        this.uuid = uuid;
        this.chat = chat;
    }

    public UUID getUUID() { return uuid; }

    public Inventory getInventory() { return inventory; }

    /**
     * Ignores overlay, unlike Minecraft, which shows overlay messages above the hotbar.
     */
    public void displayClientMessage(Component message, boolean overlay) { chat.accept(message); }
}
