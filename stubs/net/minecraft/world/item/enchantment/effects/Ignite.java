// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.world.item.enchantment.*;

public record Ignite(LevelBasedValue duration) {
}
