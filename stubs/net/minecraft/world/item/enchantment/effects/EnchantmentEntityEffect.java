// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public interface EnchantmentEntityEffect {
    Codec<EnchantmentEntityEffect> CODEC = Codec.types(Map.<String, MapCodec<? extends EnchantmentEntityEffect>>of("minecraft:ignite", Ignite.CODEC))
            .dispatch("type", EnchantmentEntityEffect::codec, Function.identity());
    MapCodec<? extends EnchantmentEntityEffect> codec();
}
