// Stand-in for Fabric API: writes registry entries through their codec; the stand-in knows the enchantment's.
package net.fabricmc.fabric.api.datagen.v1.provider;

import com.mojang.serialization.*;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.world.item.enchantment.*;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
    private final FabricPackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registriesFuture;
    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        this.output = output;
        this.registriesFuture = registriesFuture;
    }
    protected abstract void configure(HolderLookup.Provider registries, Entries entries);
    public CompletableFuture<?> run() { return registriesFuture.thenAccept(registries -> configure(registries, new Entries())); }
    public final class Entries {
        public void addAll(HolderLookup.RegistryLookup<Enchantment> registry) {
            registry.listElements().forEach(element -> DataProvider.saveStable(Enchantment.DIRECT_CODEC.encodeStart(JsonOps.INSTANCE, element.value()).getOrThrow(),
                    output.json(registry.key().identifier().getPath(), element.key().identifier())));
        }
    }
}
