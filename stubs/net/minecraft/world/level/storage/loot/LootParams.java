// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import net.minecraft.server.level.*;
import net.minecraft.util.context.*;

/**
 * create ignores the key set; Minecraft throws when a required parameter is missing.
 */
public record LootParams(ServerLevel getLevel, Map<ContextKey<?>, Object> params) {
    public <T> T getOptionalParameter(ContextKey<T> key) { return (T) params.get(key); }
    public static class Builder {
        private final ServerLevel level;
        private final Map<ContextKey<?>, Object> params = new HashMap<>();
        public Builder(ServerLevel level) { this.level = level; }
        public <T> Builder withParameter(ContextKey<T> key, T value) { params.put(key, value); return this; }
        public <T> Builder withOptionalParameter(ContextKey<T> key, T value) { return value == null ? this : withParameter(key, value); }
        public LootParams create(ContextKeySet contextKeySet) { return new LootParams(level, params); }
    }
}
