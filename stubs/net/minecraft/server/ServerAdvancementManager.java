// Stand-in for Minecraft's ServerAdvancementManager: the advancements the server knows, by id.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;

public final class ServerAdvancementManager {
    private final Map<ResourceLocation, AdvancementHolder> advancements = new HashMap<>();

    /** Loads an advancement, as a data pack would; gives the one already loaded under that id. */
    public AdvancementHolder load(ResourceLocation id) { return advancements.computeIfAbsent(id, AdvancementHolder::new); }

    public AdvancementHolder get(ResourceLocation id) { return advancements.get(id); }
}
