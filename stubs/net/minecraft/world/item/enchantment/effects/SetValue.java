// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.util.*;
import net.minecraft.world.item.enchantment.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.record;

public record SetValue(LevelBasedValue value) implements EnchantmentValueEffect {
    public static final MapCodec<SetValue> CODEC = record(SetValue.class, LevelBasedValue.CODEC.fieldOf("value"));
    public float process(int enchantmentLevel, RandomSource random, float value) { return this.value.calculate(enchantmentLevel); }
    public MapCodec<SetValue> codec() { return CODEC; }
}
