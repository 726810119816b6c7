// Stand-in for Minecraft; vanilla applies it in combat, which the stand-in does not rebuild.
package net.minecraft.world.item.enchantment.effects;

public interface EnchantmentEntityEffect {
}
