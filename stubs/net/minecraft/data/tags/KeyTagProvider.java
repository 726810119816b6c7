// Stand-in for Minecraft; the stand-in has no data generation, so the tags are not written.
package net.minecraft.data.tags;

import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public abstract class KeyTagProvider<T> {
    protected KeyTagProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) { }
    protected abstract void addTags(HolderLookup.Provider registries);
    protected TagAppender<T> tag(TagKey<T> tag) { return new TagAppender<>(); }
    // Stand-in for Minecraft's TagAppender, of resource keys.
    public static final class TagAppender<T> {
        public TagAppender<T> add(ResourceKey<T> element) { return this; }
        public TagAppender<T> addTag(TagKey<T> tag) { return this; }
    }
}
