// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.core.registries.*;
import net.minecraft.data.worldgen.*;
import net.minecraft.resources.*;

public class RegistrySetBuilder {
    private final Map<ResourceKey, RegistryBootstrap> entries = new LinkedHashMap<>();
    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { entries.put(key, bootstrap); return this; }
    public HolderLookup.Provider build(RegistryAccess registryAccess) {
        var built = new Registry<Registry<?>>(BuiltInRegistries.REGISTRY.key());
        var provider = new HolderLookup.Provider() {
            public <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> key) {
                return RegistryAccess.fromRegistryOfRegistries(built).<T>lookup(key).or(() -> registryAccess.lookup(key));
            }
        };
        // Bootstraps run in add order, so a lookup of a later registry or element is not found
        // yet; Minecraft's builder allows forward references.
        entries.forEach((key, bootstrap) -> {
            var registry = Registry.register(built, key.identifier(), new Registry(key));
            bootstrap.run(new BootstrapContext() {
                public Holder.Reference register(ResourceKey elementKey, Object value) { return registry.register(elementKey, value); }
                public HolderGetter lookup(ResourceKey registryKey) { return provider.lookupOrThrow(registryKey); }
            });
        });
        return provider;
    }
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
