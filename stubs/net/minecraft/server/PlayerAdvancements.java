// Stand-in for Minecraft's PlayerAdvancements: one player's progress on each advancement.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;

public final class PlayerAdvancements {
    private final Map<AdvancementHolder, AdvancementProgress> progress = new HashMap<>();

    public AdvancementProgress getOrStartProgress(AdvancementHolder advancement) { return progress.computeIfAbsent(advancement, ignored -> new AdvancementProgress()); }

    /**
     * Grants the whole advancement; Minecraft's award takes a criterion name and grants only that
     * criterion.
     */
    public void award(AdvancementHolder advancement) { getOrStartProgress(advancement).grant(); }
}
