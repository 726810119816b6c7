// Stand-in for Fabric API; the stand-in has no data generation, so nothing runs the providers that packs add.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;

public record FabricDataGenerator(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries, List<DataProvider> providers) {
    public Pack createPack() { return new Pack(); }
    public final class Pack {
        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(output, registries);
            providers.add(provider);
            return provider;
        }
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
