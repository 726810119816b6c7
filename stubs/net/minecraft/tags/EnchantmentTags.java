// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.*;

public interface EnchantmentTags {
    TagKey<Enchantment> SMELTS_LOOT = bind("smelts_loot");
    TagKey<Enchantment> NON_TREASURE = bind("non_treasure");
    private static TagKey<Enchantment> bind(String name) { return TagKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)); }
}
