// Stand-in for Fabric API; the stand-in has no data generation, so nothing runs the providers that packs add.
package net.fabricmc.fabric.api.datagen.v1;

import java.util.concurrent.*;
import net.minecraft.core.*;

public record FabricDataGenerator(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
    public Pack createPack() { return new Pack(); }
    public final class Pack {
        public <T> T addProvider(RegistryDependentFactory<T> factory) { return factory.create(output, registries); }
        public interface RegistryDependentFactory<T> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
