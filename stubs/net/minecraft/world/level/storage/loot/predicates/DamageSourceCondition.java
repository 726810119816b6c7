// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.*;
import net.minecraft.advancements.predicates.*;

/**
 * Never tested here, unlike Minecraft's condition.
 */
public record DamageSourceCondition(Optional<DamageSourcePredicate> predicate) implements LootItemCondition {
    public static LootItemCondition.Builder hasDamageSource(DamageSourcePredicate.Builder builder) { return () -> new DamageSourceCondition(Optional.of(builder.build())); }
}
