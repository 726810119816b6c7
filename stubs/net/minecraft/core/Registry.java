// Stand-in for Minecraft.
package net.minecraft.core;

import com.mojang.serialization.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.resources.*;

public class Registry<T> implements HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    public Registry(ResourceKey<? extends Registry<T>> key) { this.key = key; }
    public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
        registry.register(ResourceKey.create(registry.key, id), value);
        return value;
    }
    /**
     * A duplicate id silently replaces the entry, where Minecraft throws.
     */
    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        var holder = new Holder.Reference<>(key, value);
        byId.put(key.identifier(), holder);
        return holder;
    }
    public ResourceKey<? extends Registry<T>> key() { return key; }
    public T getValue(Identifier id) { return byId.containsKey(id) ? byId.get(id).value() : null; }
    public Identifier getKey(T value) { return listElements().filter(holder -> holder.value() == value).findFirst().map(holder -> holder.key().identifier()).orElse(null); }
    /**
     * An unknown id throws here, where Minecraft's codec returns an error result.
     */
    public Codec<T> byNameCodec() { return Identifier.CODEC.xmap(id -> Objects.requireNonNull(getValue(id), () -> "Unknown registry key " + id), this::getKey); }
    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) { return Optional.ofNullable(byId.get(key.identifier())); }
    public Stream<Holder.Reference<T>> listElements() { return byId.values().stream(); }
}
