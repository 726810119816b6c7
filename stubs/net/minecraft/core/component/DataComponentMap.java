// Stand-in for Minecraft.
package net.minecraft.core.component;

import java.util.*;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return (T) map.getOrDefault(type, defaultValue); }
    public boolean has(DataComponentType<?> type) { return map.containsKey(type); }
}
