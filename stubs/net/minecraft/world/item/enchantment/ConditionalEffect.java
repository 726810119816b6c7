// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record ConditionalEffect<T>(T effect, Optional<LootItemCondition> requirements) implements Validatable {
    public static <T> Codec<ConditionalEffect<T>> codec(Codec<T> codec) {
        // Unlike vanilla, this codec neither reads nor writes the requirements.
        return codec.fieldOf("effect").<ConditionalEffect<T>>xmap(effect -> new ConditionalEffect<>(effect, Optional.empty()), ConditionalEffect::effect).codec();
    }
}
