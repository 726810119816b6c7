// Stand-in for Minecraft, with the one property the project sets.
package net.minecraft.advancements.predicates;

public record DamageSourcePredicate(Boolean isDirect) {
    public static class Builder {
        private Boolean isDirect;
        public static Builder damageType() { return new Builder(); }
        public Builder isDirect(boolean isDirect) { this.isDirect = isDirect; return this; }
        public DamageSourcePredicate build() { return new DamageSourcePredicate(isDirect); }
    }
}
