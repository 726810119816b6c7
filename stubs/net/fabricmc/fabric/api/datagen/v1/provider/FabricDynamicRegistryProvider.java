// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.*;
import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.data.*;

public abstract class FabricDynamicRegistryProvider implements DataProvider {
    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) { }
    protected abstract void configure(HolderLookup.Provider registries, Entries entries);
    public record Entries(List<HolderLookup.RegistryLookup<?>> registries) {
        public void addAll(HolderLookup.RegistryLookup<?> registry) { registries.add(registry); }
    }
}
