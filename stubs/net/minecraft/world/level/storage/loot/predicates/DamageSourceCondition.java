// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.advancements.predicates.*;
import net.minecraft.util.context.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public record DamageSourceCondition(Optional<DamageSourcePredicate> predicate) implements LootItemCondition {
    public static final MapCodec<DamageSourceCondition> CODEC = DamageSourcePredicate.CODEC.optionalFieldOf("predicate").xmap(DamageSourceCondition::new, DamageSourceCondition::predicate);
    public static LootItemCondition.Builder hasDamageSource(DamageSourcePredicate.Builder builder) { return () -> new DamageSourceCondition(Optional.of(builder.build())); }
    public MapCodec<DamageSourceCondition> codec() { return CODEC; }
    public Set<ContextKey<?>> getReferencedContextParams() { return Set.of(ORIGIN, DAMAGE_SOURCE); }
}
