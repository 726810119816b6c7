// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.util.*;
import net.minecraft.world.item.enchantment.*;

public record AddValue(LevelBasedValue value) implements EnchantmentValueEffect {
    public static final MapCodec<AddValue> CODEC = LevelBasedValue.CODEC.fieldOf("value").xmap(AddValue::new, AddValue::value);
    public float process(int enchantmentLevel, RandomSource random, float value) { return value + this.value.calculate(enchantmentLevel); }
    public MapCodec<AddValue> codec() { return CODEC; }
}
