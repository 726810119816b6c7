// Stand-in for Minecraft.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;

public abstract class KeyTagProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, JsonArray> tags = new LinkedHashMap<>();
    protected KeyTagProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }
    protected abstract void addTags(HolderLookup.Provider registries);
    protected TagAppender<ResourceKey<T>, T> tag(TagKey<T> tag) {
        var values = tags.computeIfAbsent(tag, key -> new JsonArray());
        return new TagAppender<>() {
            public TagAppender<ResourceKey<T>, T> add(ResourceKey<T> element) { values.add(element.identifier().toString()); return this; }
            public TagAppender<ResourceKey<T>, T> addTag(TagKey<T> other) { values.add("#" + other.location()); return this; }
        };
    }
    public CompletableFuture<?> run() {
        return lookupProvider.thenAccept(registries -> {
            addTags(registries);
            tags.forEach((tag, values) -> {
                var json = new JsonObject();
                json.add("values", values);
                DataProvider.saveStable(json, output.json("tags/" + registryKey.identifier().getPath(), tag.location()));
            });
        });
    }
    public String getName() { return "Tags for " + registryKey.identifier(); }
}
