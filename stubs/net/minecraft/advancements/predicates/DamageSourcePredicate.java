// Stand-in for Minecraft, with the one property the project sets.
package net.minecraft.advancements.predicates;

import java.util.*;

public record DamageSourcePredicate(Optional<Boolean> isDirect) {
    public static class Builder {
        private Optional<Boolean> isDirect = Optional.empty();
        public static Builder damageType() { return new Builder(); }
        public Builder isDirect(boolean isDirect) { this.isDirect = Optional.of(isDirect); return this; }
        public DamageSourcePredicate build() { return new DamageSourcePredicate(isDirect); }
    }
}
