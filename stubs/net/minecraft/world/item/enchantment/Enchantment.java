// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.effects.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import org.apache.commons.lang3.mutable.*;

public record Enchantment(EnchantmentDefinition definition, Map<DataComponentType<?>, Object> effects) {
    public static Builder enchantment(EnchantmentDefinition definition) { return new Builder(definition); }
    /**
     * This stub keeps only maxLevel; supported items, weight, costs, anvil cost and slots are
     * dropped.
     */
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(maxLevel);
    }
    public static Cost constantCost(int base) { return new Cost(); }
    public static Cost dynamicCost(int base, int perLevelAboveFirst) { return new Cost(); }
    public <T> List<T> getEffects(DataComponentType<List<T>> type) { return (List<T>) effects.getOrDefault(type, List.of()); }
    public void modifyUnfilteredValue(DataComponentType<EnchantmentValueEffect> type, RandomSource random, int enchantmentLevel, MutableFloat value) {
        if (effects.containsKey(type)) value.setValue(((EnchantmentValueEffect) effects.get(type)).process(enchantmentLevel, random, value.floatValue()));
    }
    // The stand-in has no enchanting table or anvil: only the maximum level, which loot rolls under, is kept.
    public record Cost() {
    }
    public record EnchantmentDefinition(int maxLevel) {
    }
    public static class Builder {
        private final EnchantmentDefinition definition;
        private final Map<DataComponentType<?>, Object> effects = new LinkedHashMap<>();
        public Builder(EnchantmentDefinition definition) { this.definition = definition; }
        // The stand-in does not check which enchantments go together.
        public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) { return this; }
        public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) { return addEffect(type, new ConditionalEffect<>(effect, Optional.empty())); }
        public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect,
                                      LootItemCondition.Builder requirements) {
            return addEffect(type, new TargetedConditionalEffect<>(enchanted, affected, effect, Optional.of(requirements.build())));
        }
        public Builder withEffect(DataComponentType<Unit> type) { return withSpecialEffect(type, Unit.INSTANCE); }
        public <E> Builder withSpecialEffect(DataComponentType<E> type, E effect) { effects.put(type, effect); return this; }
        private <E> Builder addEffect(DataComponentType<List<E>> type, E effect) { ((List<E>) effects.computeIfAbsent(type, key -> new ArrayList<>())).add(effect); return this; }
        /**
         * This stub ignores the id, which vanilla uses to build the enchantment's description.
         */
        public Enchantment build(Identifier id) { return new Enchantment(definition, effects); }
    }
}
