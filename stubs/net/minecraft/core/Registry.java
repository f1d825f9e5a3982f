// Stand-in for Minecraft's Registry: entries by id, and the id of each entry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new HashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    public T register(ResourceLocation key, T value) {
        byKey.put(key, value);
        keys.put(value, key);
        return value;
    }

    public T get(ResourceLocation key) { return byKey.get(key); }

    public ResourceLocation getKey(T value) { return keys.get(value); }
}
