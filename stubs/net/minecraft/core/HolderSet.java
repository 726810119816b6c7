// Stand-in for Minecraft: a direct list of holders, or a tag's named set.
package net.minecraft.core;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public interface HolderSet<T> {
    List<Holder<T>> contents();
    @SafeVarargs
    static <T> Direct<T> direct(Holder<T>... holders) { return new Direct<>(List.of(holders)); }
    // Stand-in for RegistryCodecs.homogeneousList: a tag as "#id", a direct set as a list of ids.
    static <T> Codec<HolderSet<T>> codec(ResourceKey<? extends Registry<T>> registry) {
        Codec<List<Holder<T>>> ids = Identifier.CODEC.<Holder<T>>xmap(id -> new Holder.Reference<>(ResourceKey.create(registry, id), null),
                holder -> ((Holder.Reference<T>) holder).key().identifier()).listOf();
        return Codec.of(set -> set instanceof Named<T> named ? new JsonPrimitive("#" + named.key().location()) : ids.write(set.contents()),
                json -> json.isJsonPrimitive() ? new Named<>(TagKey.create(registry, Identifier.parse(json.getAsString().substring(1)))) : new Direct<>(ids.read(json)));
    }
    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
    }
    // Left unbound: the stand-in loads no tags.
    record Named<T>(TagKey<T> key) implements HolderSet<T> {
        public List<Holder<T>> contents() { return List.of(); }
    }
}
