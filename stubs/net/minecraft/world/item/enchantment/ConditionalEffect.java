// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) implements Validatable {
    public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> codec) {
        return (Codec) RecordCodecBuilder.record(ConditionalEffect.class, codec.fieldOf("effect"), LootItemCondition.DIRECT_CODEC.optionalFieldOf("requirements")).codec();
    }
}
