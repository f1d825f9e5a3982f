// Stand-in for Minecraft's client level: the dimension the player is in.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceKey;

public final class ClientLevel {
    private final ResourceKey dimension;

    public ClientLevel(ResourceKey dimension) { this.dimension = dimension; }

    public ResourceKey dimension() { return dimension; }
}
