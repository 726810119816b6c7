// Stand-in for Minecraft; the stand-in neither saves nor syncs components, so it keeps no codec.
package net.minecraft.core.component;

import com.mojang.serialization.*;

public final class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }
    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) { return this; }
        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
