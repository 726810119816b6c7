// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.*;
import net.minecraft.world.item.enchantment.*;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
    private static final Map<Object, Codec<?>> CODECS = Map.of(Registries.ENCHANTMENT, Enchantment.DIRECT_CODEC);
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }
    protected abstract void configure(HolderLookup.Provider registries, Entries entries);
    public CompletableFuture<?> run() { return registriesFuture.thenAccept(registries -> configure(registries, new Entries())); }
    public final class Entries {
        public <T> void addAll(HolderLookup.RegistryLookup<T> registry) {
            var codec = (Codec<T>) CODECS.get(registry.key());
            registry.listElements().forEach(element -> DataProvider.saveStable(codec.encodeStart(JsonOps.INSTANCE, element.value()).getOrThrow(),
                    output.json(registry.key().identifier().getPath(), element.key().identifier())));
        }
    }
}
