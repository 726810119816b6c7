// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import net.minecraft.advancements.predicates.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.record;

public record DamageSourceCondition(Optional<DamageSourcePredicate> predicate) implements LootItemCondition {
    public static final MapCodec<DamageSourceCondition> CODEC = record(DamageSourceCondition.class, DamageSourcePredicate.CODEC.optionalFieldOf("predicate"));
    public static LootItemCondition.Builder hasDamageSource(DamageSourcePredicate.Builder builder) { return () -> new DamageSourceCondition(Optional.of(builder.build())); }
    public MapCodec<DamageSourceCondition> codec() { return CODEC; }
}
