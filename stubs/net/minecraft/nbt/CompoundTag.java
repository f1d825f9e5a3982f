// Stand-in for Minecraft's CompoundTag: named whole numbers and strings.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public final class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) { tags.put(key, value); }

    public void putString(String key, String value) { tags.put(key, value); }

    public int getInt(String key) { return tags.get(key) instanceof Integer value ? value : 0; }

    public String getString(String key) { return tags.get(key) instanceof String value ? value : ""; }

    public boolean getBoolean(String key) { return getInt(key) != 0; }
}
