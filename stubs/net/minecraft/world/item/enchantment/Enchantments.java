// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface Enchantments {
    ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
    ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");
    private static ResourceKey<Enchantment> key(String name) { return ResourceKey.create(Registries.ENCHANTMENT, Identifier.withDefaultNamespace(name)); }
}
