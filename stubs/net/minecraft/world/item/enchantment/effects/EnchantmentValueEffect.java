// Stand-in for Minecraft; the stand-in neither reads nor writes enchantment data, so its codec refuses to.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.util.*;

public interface EnchantmentValueEffect {
    Codec<EnchantmentValueEffect> CODEC = Codec.of(value -> { throw new UnsupportedOperationException(); }, json -> { throw new UnsupportedOperationException(); });
    float process(int enchantmentLevel, RandomSource random, float value);
}
