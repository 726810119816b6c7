// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;
import net.minecraft.core.*;
import net.minecraft.data.*;

public final class FabricDataGenerator {
    private final Path outputFolder;
    private final CompletableFuture<HolderLookup.Provider> registries;
    private final List<DataProvider> providers = new ArrayList<>();
    public FabricDataGenerator(Path outputFolder, CompletableFuture<HolderLookup.Provider> registries) {
        this.outputFolder = outputFolder;
        this.registries = registries;
    }
    public Pack createPack() { return new Pack(); }
    public void run() { providers.forEach(provider -> provider.run().join()); }
    public final class Pack {
        public <T extends DataProvider> T addProvider(RegistryDependentFactory<T> factory) {
            T provider = factory.create(new FabricPackOutput(outputFolder), registries);
            providers.add(provider);
            return provider;
        }
        public interface RegistryDependentFactory<T extends DataProvider> {
            T create(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture);
        }
    }
}
