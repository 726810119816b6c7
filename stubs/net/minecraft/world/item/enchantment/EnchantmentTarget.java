// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

public enum EnchantmentTarget {
    ATTACKER, DAMAGING_ENTITY, VICTIM
}
