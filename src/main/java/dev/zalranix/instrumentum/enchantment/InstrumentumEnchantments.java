/*
 * Declares resource keys for the mod's five enchantments and builds each definition during
 * registry bootstrap. The one-argument bootstrap pulls the enchantment and item holder getters
 * from the context and passes them to the three-argument form, which registers every enchantment
 * through register(). Effects reference component types from
 * InstrumentumEnchantmentEffectComponents, and exclusivity reads tags filled by
 * InstrumentumEnchantmentTagsProvider.
 */
package dev.zalranix.instrumentum.enchantment;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;
import dev.zalranix.instrumentum.tag.InstrumentumTags;

import java.util.List;

import net.minecraft.advancements.predicates.DamageSourcePredicate;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentEffectComponents;
import net.minecraft.world.item.enchantment.EnchantmentTarget;
import net.minecraft.world.item.enchantment.LevelBasedValue;
import net.minecraft.world.item.enchantment.effects.AddValue;
import net.minecraft.world.item.enchantment.effects.Ignite;
import net.minecraft.world.item.enchantment.effects.SetValue;
import net.minecraft.world.level.storage.loot.predicates.DamageSourceCondition;

public final class InstrumentumEnchantments {
    /**
     * Keys don't depend on registration, so the tag provider can name these enchantments before
     * any definition exists.
     */
    public static final ResourceKey<Enchantment> BLAZE = of("blaze");
    public static final ResourceKey<Enchantment> COLLECT = of("collect");
    public static final ResourceKey<Enchantment> EXCAVATE = of("excavate");
    public static final ResourceKey<Enchantment> GRAPPLE = of("grapple");
    public static final ResourceKey<Enchantment> VEIN_MINING = of("vein_mining");

    private InstrumentumEnchantments() {
    }

    public static void bootstrap(BootstrapContext<Enchantment> context) {
        HolderGetter<Enchantment> enchantmentRegistry = context.lookup(Registries.ENCHANTMENT);
        HolderGetter<Item> itemRegistry = context.lookup(Registries.ITEM);

        bootstrap(context, enchantmentRegistry, itemRegistry);
    }

    /**
     * Each definition takes its arguments in this order: supported items, weight, max level,
     * minimum cost, maximum cost, anvil cost, slot. All five enchantments use the main hand.
     */
    @SuppressWarnings("deprecation")
    public static void bootstrap(BootstrapContext<Enchantment> context, HolderGetter<Enchantment> enchantments, HolderGetter<Item> items) {
        // Blaze has weight 1, max level 1, fixed costs of 25 and 65, and anvil cost 8. Ignite only
        // fires on direct damage; perLevel(4) gives 4 at level 1. SMELT_DROPS carries no value.
        register(context, BLAZE, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE),
                        1,
                        1,
                        Enchantment.constantCost(25),
                        Enchantment.constantCost(65),
                        8,
                        EquipmentSlotGroup.MAINHAND))
                .exclusiveWith(enchantments.getOrThrow(InstrumentumTags.Enchantments.BLAZE_EXCLUSIVE))
                .withEffect(
                        EnchantmentEffectComponents.POST_ATTACK,
                        EnchantmentTarget.ATTACKER,
                        EnchantmentTarget.VICTIM,
                        new Ignite(LevelBasedValue.perLevel(4)),
                        DamageSourceCondition.hasDamageSource(DamageSourcePredicate.Builder.damageType().isDirect(true)))
                .withEffect(InstrumentumEnchantmentEffectComponents.SMELT_DROPS)
        );

        // Collect matches Blaze's numbers but uses the mod's own item tag. It has no exclusivity
        // tag and carries only the COLLECT flag.
        register(context, COLLECT, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(InstrumentumTags.Items.COLLECT_ENCHANTABLE),
                        1,
                        1,
                        Enchantment.constantCost(25),
                        Enchantment.constantCost(65),
                        8,
                        EquipmentSlotGroup.MAINHAND))
                .withEffect(InstrumentumEnchantmentEffectComponents.COLLECT)
        );

        // MINE_RADIUS adds perLevel(1), so it adds 1 at level 1, the only level.
        register(context, EXCAVATE, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE),
                        1,
                        1,
                        Enchantment.constantCost(25),
                        Enchantment.constantCost(65),
                        8,
                        EquipmentSlotGroup.MAINHAND))
                .exclusiveWith(enchantments.getOrThrow(InstrumentumTags.Enchantments.MULTI_MINING_EXCLUSIVE))
                .withEffect(InstrumentumEnchantmentEffectComponents.MINE_RADIUS, new AddValue(LevelBasedValue.perLevel(1)))
        );

        // Grapple goes on fishing-enchantable items, with weight 2, up to level 3, and anvil cost
        // 4. dynamicCost adds 9 for each level above 1, so the minimum cost is 15/24/33 and the
        // maximum is 65/74/83. For levels 1/2/3: force adds 1.4/1.5/1.6; cooldown adds 90/70/50;
        // the vertical multiplier adds 1.35 at every level. Hitbox tolerance sets 0.1 for levels 1
        // and 2, and level 3 falls past the list to the -1.0 fallback.
        register(context, GRAPPLE, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.FISHING_ENCHANTABLE),
                        2,
                        3,
                        Enchantment.dynamicCost(15, 9),
                        Enchantment.dynamicCost(65, 9),
                        4,
                        EquipmentSlotGroup.MAINHAND))
                .withSpecialEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_FORCE,
                        new AddValue(LevelBasedValue.perLevel(1.4f, 0.1f)))
                .withSpecialEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_VERTICAL_FORCE_MULTIPLIER,
                        new AddValue(LevelBasedValue.constant(1.35f)))
                .withSpecialEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_COOLDOWN,
                new AddValue(LevelBasedValue.perLevel(90f, -20f)))
                .withSpecialEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_HITBOX_TOLERANCE,
                        new SetValue(LevelBasedValue.lookup(List.of(0.1f, 0.1f), LevelBasedValue.constant(-1.0f))))
                .withSpecialEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_PARTICLE_CONFIGURATION,
                        new ParticleConfiguration(ParticleTypes.CLOUD, 2))
                .withEffect(InstrumentumEnchantmentEffectComponents.GRAPPLE_AVOIDS_FALL_DAMAGE)
        );

        // VEIN_MINE adds 49 at level 1, the only level. Vein Mining shares the multi-mining
        // exclusive tag with Excavate.
        register(context, VEIN_MINING, Enchantment.enchantment(Enchantment.definition(
                        items.getOrThrow(ItemTags.MINING_LOOT_ENCHANTABLE),
                        1,
                        1,
                        Enchantment.constantCost(25),
                        Enchantment.constantCost(65),
                        8,
                        EquipmentSlotGroup.MAINHAND))
                .exclusiveWith(enchantments.getOrThrow(InstrumentumTags.Enchantments.MULTI_MINING_EXCLUSIVE))
                .withEffect(InstrumentumEnchantmentEffectComponents.VEIN_MINE, new AddValue(LevelBasedValue.perLevel(49)))
        );
    }

    /**
     * Builds the enchantment with the key's identifier, which the builder uses for its
     * description, and registers it under that same key.
     */
    private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.Builder builder) {
        context.register(key, builder.build(key.identifier()));
    }

    /**
     * Every key points into the enchantment registry under the mod namespace that Instrumentum.id
     * applies.
     */
    private static ResourceKey<Enchantment> of(String id) {
        return ResourceKey.create(Registries.ENCHANTMENT, Instrumentum.id(id));
    }
}
