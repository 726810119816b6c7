// Stand-in for Minecraft.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public abstract class KeyTagProvider<T> implements DataProvider {
    protected KeyTagProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) { }
    protected abstract void addTags(HolderLookup.Provider registries);
    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(new ArrayList<>()); }
    public String getName() { return "Tags"; }
    // Stand-in for Minecraft's TagAppender, of resource keys.
    public record TagAppender<T>(List<String> values) {
        public TagAppender<T> add(ResourceKey<T> element) { values.add(element.identifier().toString()); return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { values.add("#" + tag.location()); return this; }
    }
}
