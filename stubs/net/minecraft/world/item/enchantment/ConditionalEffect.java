// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.util.context.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) implements Validatable {
    public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> codec) {
        return RecordCodecBuilder.create(instance -> instance.group(codec.fieldOf("effect").forGetter(ConditionalEffect<T>::effect),
                LootItemCondition.DIRECT_CODEC.optionalFieldOf("requirements").forGetter(ConditionalEffect<T>::requirements)).apply(instance, ConditionalEffect::new));
    }
    public Set<ContextKey<?>> getReferencedContextParams() { return requirements.map(LootItemCondition::getReferencedContextParams).orElse(Set.of()); }
}
