// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.component.*;

public class Item {
    private final Map<DataComponentType<?>, Object> components;
    public Item(Properties properties) { components = properties.components; }
    public <T> T get(DataComponentType<T> type) { return (T) components.get(type); }
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
