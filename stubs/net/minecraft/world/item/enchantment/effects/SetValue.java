// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import net.minecraft.util.*;
import net.minecraft.world.item.enchantment.*;

public record SetValue(LevelBasedValue value) implements EnchantmentValueEffect {
    public float process(int enchantmentLevel, RandomSource random, float value) { return this.value.calculate(enchantmentLevel); }
}
