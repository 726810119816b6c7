// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.util.*;

public interface EnchantmentValueEffect {
    Codec<EnchantmentValueEffect> CODEC = Codec.types(Map.<String, MapCodec<? extends EnchantmentValueEffect>>of("minecraft:add", AddValue.CODEC,
            "minecraft:set", SetValue.CODEC)).dispatch("type", EnchantmentValueEffect::codec, Function.identity());
    float process(int enchantmentLevel, RandomSource random, float value);
    MapCodec<? extends EnchantmentValueEffect> codec();
}
