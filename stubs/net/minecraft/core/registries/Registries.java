// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.particles.*;
import net.minecraft.resources.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.*;

public interface Registries {
    ResourceKey<Registry<Item>> ITEM = create("item");
    ResourceKey<Registry<SoundEvent>> SOUND_EVENT = create("sound_event");
    ResourceKey<Registry<ParticleOptions>> PARTICLE_TYPE = create("particle_type");
    ResourceKey<Registry<DataComponentType<?>>> ENCHANTMENT_EFFECT_COMPONENT_TYPE = create("enchantment_effect_component_type");
    ResourceKey<Registry<Enchantment>> ENCHANTMENT = create("enchantment");
    ResourceKey<Registry<LootTable>> LOOT_TABLE = create("loot_table");
    private static <T> ResourceKey<Registry<T>> create(String name) { return ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(name)); }
}
