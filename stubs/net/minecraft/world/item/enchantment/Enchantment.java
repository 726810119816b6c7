// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.*;
import com.mojang.serialization.codecs.*;
import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.effects.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import org.apache.commons.lang3.mutable.*;

public record Enchantment(String description, EnchantmentDefinition definition, HolderSet<Enchantment> exclusiveSet, DataComponentMap effects) {
    public static final Codec<Enchantment> DIRECT_CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.STRING.fieldOf("translate").codec().fieldOf("description").forGetter(Enchantment::description),
            EnchantmentDefinition.MAP_CODEC.forGetter(Enchantment::definition),
            HolderSet.codec(Registries.ENCHANTMENT).optionalFieldOf("exclusive_set", HolderSet.direct()).forGetter(Enchantment::exclusiveSet),
            EnchantmentEffectComponents.CODEC.optionalFieldOf("effects", DataComponentMap.EMPTY).forGetter(Enchantment::effects)
    ).apply(instance, Enchantment::new));
    public static Builder enchantment(EnchantmentDefinition definition) { return new Builder(definition); }
    public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
        return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
    }
    public static Cost constantCost(int base) { return new Cost(base, 0); }
    public static Cost dynamicCost(int base, int perLevelAboveFirst) { return new Cost(base, perLevelAboveFirst); }
    public int getMaxLevel() { return definition.maxLevel(); }
    public <T> List<T> getEffects(DataComponentType<List<T>> type) { return effects.getOrDefault(type, List.of()); }
    public void modifyUnfilteredValue(DataComponentType<EnchantmentValueEffect> type, RandomSource random, int enchantmentLevel, MutableFloat value) {
        EnchantmentValueEffect effect = effects.get(type);
        if (effect != null) value.setValue(effect.process(enchantmentLevel, random, value.floatValue()));
    }
    public record Cost(int base, int perLevelAboveFirst) {
        public static final Codec<Cost> CODEC = RecordCodecBuilder.create(instance -> instance.group(Codec.INT.fieldOf("base").forGetter(Cost::base),
                Codec.INT.fieldOf("per_level_above_first").forGetter(Cost::perLevelAboveFirst)).apply(instance, Cost::new));
    }
    public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
        private static final Codec<HolderSet<Item>> ITEMS = HolderSet.codec(Registries.ITEM);
        private static final Codec<List<EquipmentSlotGroup>> SLOTS = EquipmentSlotGroup.CODEC.listOf();
        public static final MapCodec<EnchantmentDefinition> MAP_CODEC = MapCodec.of((definition, map) -> {
            map.add("supported_items", ITEMS.write(definition.supportedItems));
            map.addProperty("weight", definition.weight);
            map.addProperty("max_level", definition.maxLevel);
            map.add("min_cost", Cost.CODEC.write(definition.minCost));
            map.add("max_cost", Cost.CODEC.write(definition.maxCost));
            map.addProperty("anvil_cost", definition.anvilCost);
            map.add("slots", SLOTS.write(definition.slots));
        }, map -> new EnchantmentDefinition(ITEMS.read(map.get("supported_items")), map.get("weight").getAsInt(), map.get("max_level").getAsInt(),
                Cost.CODEC.read(map.get("min_cost")), Cost.CODEC.read(map.get("max_cost")), map.get("anvil_cost").getAsInt(), SLOTS.read(map.get("slots"))));
    }
    public static class Builder {
        private final EnchantmentDefinition definition;
        private final Map<DataComponentType<?>, Object> effects = new LinkedHashMap<>();
        private HolderSet<Enchantment> exclusiveSet = HolderSet.direct();
        public Builder(EnchantmentDefinition definition) { this.definition = definition; }
        public Builder exclusiveWith(HolderSet<Enchantment> exclusiveSet) {
            this.exclusiveSet = exclusiveSet;
            return this;
        }
        public <E> Builder withEffect(DataComponentType<List<ConditionalEffect<E>>> type, E effect) { return addEffect(type, new ConditionalEffect<>(effect, Optional.empty())); }
        public <E> Builder withEffect(DataComponentType<List<TargetedConditionalEffect<E>>> type, EnchantmentTarget enchanted, EnchantmentTarget affected, E effect,
                                      LootItemCondition.Builder requirements) {
            return addEffect(type, new TargetedConditionalEffect<>(enchanted, affected, effect, Optional.of(requirements.build())));
        }
        public Builder withEffect(DataComponentType<Unit> type) { return withSpecialEffect(type, Unit.INSTANCE); }
        public <E> Builder withSpecialEffect(DataComponentType<E> type, E effect) {
            effects.put(type, effect);
            return this;
        }
        private <E> Builder addEffect(DataComponentType<List<E>> type, E effect) {
            ((List<E>) effects.computeIfAbsent(type, key -> new ArrayList<>())).add(effect);
            return this;
        }
        public Enchantment build(Identifier id) { return new Enchantment("enchantment." + id.getNamespace() + "." + id.getPath(), definition, exclusiveSet, new DataComponentMap(effects)); }
    }
}
