// Stand-in for Minecraft's AdvancementProgress: whether a player has done an advancement.
package net.minecraft.advancements;

public final class AdvancementProgress {
    private boolean done;

    public boolean isDone() { return done; }

    public void grant() { done = true; }
}
