// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect, Optional<LootItemCondition> requirements) {
    public static <T> Codec<TargetedConditionalEffect<T>> codec(Codec<T> codec) {
        return (Codec) RecordCodecBuilder.record(TargetedConditionalEffect.class, EnchantmentTarget.CODEC.fieldOf("enchanted"),
                EnchantmentTarget.CODEC.fieldOf("affected"), codec.fieldOf("effect"), LootItemCondition.DIRECT_CODEC.optionalFieldOf("requirements")).codec();
    }
}
