// Stand-in for Minecraft: writes the tags it is given as data/namespace/tags/registry/name.json.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public abstract class KeyTagProvider<T> implements DataProvider {
    private final FabricPackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, TagAppender<T>> tags = new LinkedHashMap<>();
    protected KeyTagProvider(FabricPackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }
    protected abstract void addTags(HolderLookup.Provider registries);
    protected TagAppender<T> tag(TagKey<T> tag) { return tags.computeIfAbsent(tag, key -> new TagAppender<>(new JsonObject())); }
    public CompletableFuture<?> run() {
        return lookupProvider.thenAccept(registries -> {
            addTags(registries);
            tags.forEach((tag, appender) -> DataProvider.saveStable(appender.json, output.json("tags/" + registryKey.identifier().getPath(), tag.location())));
        });
    }
    public String getName() { return "Tags for " + registryKey.identifier(); }
    // Stand-in for Minecraft's TagAppender, of resource keys.
    public record TagAppender<T>(JsonObject json) {
        public TagAppender<T> add(ResourceKey<T> element) { return add(element.identifier().toString()); }
        public TagAppender<T> addTag(TagKey<T> tag) { return add("#" + tag.location()); }
        private TagAppender<T> add(String value) {
            if (!json.has("values")) json.add("values", new JsonArray());
            json.getAsJsonArray("values").add(value);
            return this;
        }
    }
}
