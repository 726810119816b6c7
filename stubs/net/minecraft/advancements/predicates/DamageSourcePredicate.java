// Stand-in for Minecraft, with the one property the project sets.
package net.minecraft.advancements.predicates;

import com.mojang.serialization.*;
import java.util.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.record;

public record DamageSourcePredicate(Optional<Boolean> isDirect) {
    public static final Codec<DamageSourcePredicate> CODEC = record(DamageSourcePredicate.class, Codec.BOOL.optionalFieldOf("is_direct")).codec();
    public static class Builder {
        private Optional<Boolean> isDirect = Optional.empty();
        public static Builder damageType() { return new Builder(); }
        public Builder isDirect(boolean isDirect) { this.isDirect = Optional.of(isDirect); return this; }
        public DamageSourcePredicate build() { return new DamageSourcePredicate(isDirect); }
    }
}
