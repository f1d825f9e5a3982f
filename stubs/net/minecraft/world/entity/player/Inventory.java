// Stand-in for Minecraft's player Inventory: 36 slots, each a stack or empty.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public final class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { clearContent(); }

    public int getContainerSize() { return items.length; }

    public ItemStack getItem(int slot) { return items[slot]; }

    /**
     * Uses the first empty slot; Minecraft first merges into matching stacks.
     */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack;
                return true;
            }
        }
        return false;
    }

    public void clearContent() { Arrays.fill(items, ItemStack.EMPTY); }
}
