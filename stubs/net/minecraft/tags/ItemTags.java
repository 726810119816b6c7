// Stand-in for Minecraft.
package net.minecraft.tags;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public interface ItemTags {
    TagKey<Item> MINING_ENCHANTABLE = bind("enchantable/mining");
    TagKey<Item> MINING_LOOT_ENCHANTABLE = bind("enchantable/mining_loot");
    TagKey<Item> FISHING_ENCHANTABLE = bind("enchantable/fishing");
    private static TagKey<Item> bind(String name) { return TagKey.create(Registries.ITEM, Identifier.withDefaultNamespace(name)); }
}
