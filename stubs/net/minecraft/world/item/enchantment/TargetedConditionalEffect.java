// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect, Optional<LootItemCondition> requirements) {
    public static <T> Codec<TargetedConditionalEffect<T>> codec(Codec<T> codec) {
        return RecordCodecBuilder.create(instance -> instance.group(EnchantmentTarget.CODEC.fieldOf("enchanted").forGetter(TargetedConditionalEffect<T>::enchanted),
                EnchantmentTarget.CODEC.fieldOf("affected").forGetter(TargetedConditionalEffect<T>::affected),
                codec.fieldOf("effect").forGetter(TargetedConditionalEffect<T>::effect),
                LootItemCondition.DIRECT_CODEC.optionalFieldOf("requirements").forGetter(TargetedConditionalEffect<T>::requirements)
        ).apply(instance, TargetedConditionalEffect::new));
    }
}
