// Stand-in for Minecraft.
package net.minecraft.advancements.predicates;

import com.mojang.serialization.*;
import java.util.*;

public record DamageSourcePredicate(Optional<Boolean> isDirect) {
    public static final Codec<DamageSourcePredicate> CODEC = Codec.BOOL.optionalFieldOf("is_direct").xmap(DamageSourcePredicate::new, DamageSourcePredicate::isDirect).codec();
    public static class Builder {
        private Optional<Boolean> isDirect = Optional.empty();
        public static Builder damageType() { return new Builder(); }
        public Builder isDirect(boolean isDirect) {
            this.isDirect = Optional.of(isDirect);
            return this;
        }
        public DamageSourcePredicate build() { return new DamageSourcePredicate(isDirect); }
    }
}
