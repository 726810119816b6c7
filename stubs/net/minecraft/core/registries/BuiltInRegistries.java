// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;

public interface BuiltInRegistries {
    Registry<Registry<?>> REGISTRY = new Registry<>(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("root")));
    Registry<Item> ITEM = registerSimple(Registries.ITEM);
    Registry<SoundEvent> SOUND_EVENT = registerSimple(Registries.SOUND_EVENT);
    /**
     * Holds particle options, where Minecraft's registry holds particle types.
     */
    Registry<ParticleOptions> PARTICLE_TYPE = registerSimple(Registries.PARTICLE_TYPE);
    Registry<DataComponentType<?>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = registerSimple(Registries.ENCHANTMENT_EFFECT_COMPONENT_TYPE);
    private static <T> Registry<T> registerSimple(ResourceKey<? extends Registry<T>> key) { return Registry.register(REGISTRY, key.identifier(), new Registry<>(key)); }
}
