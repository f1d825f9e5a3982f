/*
 * Mutable per-world progress record that StateStore serializes with Gson: the chosen mode and
 * campaign, sets of observed dimensions, items, advancements and milestone outcomes, the currently
 * locked errand, and running counters for completions and XP awarded.
 */
package com.telvodex.client;

import com.telvodex.core.ErrandMode;

import java.util.HashSet;
import java.util.Set;

public final class WorldState {
    public String mode = ErrandMode.MAWGUT.name();
    public String selectedCampaign = "mawgut";
    public Set<String> visitedDimensions = new HashSet<>();
    public Set<String> everOwnedItems = new HashSet<>();
    public Set<String> observedAdvancements = new HashSet<>();
    public Set<String> completedMilestones = new HashSet<>();
    public Set<String> skippedMilestones = new HashSet<>();
    public String lockedCampaign = "";
    public String lockedMilestone = "";
    public long completed = 0L;
    public long xpAwarded = 0L;

    /**
     * Replaces nulls that loaded JSON may contain with the same defaults the field initializers
     * use, so callers can rely on non-null fields.
     */
    public void normalize() {
        if (mode == null) mode = ErrandMode.MAWGUT.name();
        if (selectedCampaign == null) selectedCampaign = "mawgut";
        if (visitedDimensions == null) visitedDimensions = new HashSet<>();
        if (everOwnedItems == null) everOwnedItems = new HashSet<>();
        if (observedAdvancements == null) observedAdvancements = new HashSet<>();
        if (completedMilestones == null) completedMilestones = new HashSet<>();
        if (skippedMilestones == null) skippedMilestones = new HashSet<>();
        if (lockedCampaign == null) lockedCampaign = "";
        if (lockedMilestone == null) lockedMilestone = "";
    }

    /**
     * Falls back to MAWGUT when the stored name is null or not a known constant, since valueOf
     * throws in both cases.
     */
    public ErrandMode parsedMode() {
        try {
            return ErrandMode.valueOf(mode);
        } catch (Exception ignored) {
            return ErrandMode.MAWGUT;
        }
    }
}
