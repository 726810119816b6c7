// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.util.*;
import net.minecraft.world.item.enchantment.*;

public record SetValue(LevelBasedValue value) implements EnchantmentValueEffect {
    public static final MapCodec<SetValue> CODEC = LevelBasedValue.CODEC.fieldOf("value").xmap(SetValue::new, SetValue::value);
    public float process(int enchantmentLevel, RandomSource random, float value) { return this.value.calculate(enchantmentLevel); }
    public MapCodec<SetValue> codec() { return CODEC; }
}
