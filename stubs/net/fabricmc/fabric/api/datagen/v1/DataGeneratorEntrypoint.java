// Stand-in for Fabric API.
package net.fabricmc.fabric.api.datagen.v1;

import net.minecraft.core.*;

public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
    default void buildRegistry(RegistrySetBuilder registryBuilder) { }
}
