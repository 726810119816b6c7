// Stand-in for Fabric API; the stand-in has no data generation, so the entries are not written.
package net.fabricmc.fabric.api.datagen.v1.provider;

import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;

public abstract class FabricDynamicRegistryProvider {
    public FabricDynamicRegistryProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) { }
    protected abstract void configure(HolderLookup.Provider registries, Entries entries);
    public abstract String getName();
    public static final class Entries {
        public void addAll(HolderLookup.RegistryLookup<?> registry) { }
    }
}
