// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;

public enum EnchantmentTarget {
    ATTACKER, DAMAGING_ENTITY, VICTIM;
    public static final Codec<EnchantmentTarget> CODEC = Codec.stringResolver(target -> target.name().toLowerCase(), name -> valueOf(name.toUpperCase()));
}
