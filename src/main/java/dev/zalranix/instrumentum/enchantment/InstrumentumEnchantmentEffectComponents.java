/*
 * Registers the mod's enchantment effect component types in the built-in enchantment effect
 * component registry, each with a persistent codec so enchantment data can store and read it.
 * Registration runs in the static block when the class is first initialized. bootstrap() only
 * logs, but calling it touches the class and so runs that block. Unit components are plain flags.
 * EnchantmentValueEffect components carry one level-based value. The two list components carry
 * conditional effects checked against the enchanted-item loot context.
 */
package dev.zalranix.instrumentum.enchantment;

import com.mojang.serialization.Codec;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.Unit;
import net.minecraft.util.context.ContextKeySet;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.storage.loot.Validatable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class InstrumentumEnchantmentEffectComponents {
    public static final DataComponentType<Unit> SMELT_DROPS;

    public static final DataComponentType<Unit> COLLECT;

    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> MINE_RADIUS;

    public static final DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> VEIN_MINE;

    public static final DataComponentType<EnchantmentValueEffect> GRAPPLE_FORCE;

    public static final DataComponentType<EnchantmentValueEffect> GRAPPLE_VERTICAL_FORCE_MULTIPLIER;

    public static final DataComponentType<EnchantmentValueEffect> GRAPPLE_COOLDOWN;

    public static final DataComponentType<EnchantmentValueEffect> GRAPPLE_HITBOX_TOLERANCE;

    public static final DataComponentType<Unit> GRAPPLE_AVOIDS_FALL_DAMAGE;

    public static final DataComponentType<ParticleConfiguration> GRAPPLE_PARTICLE_CONFIGURATION;

    private InstrumentumEnchantmentEffectComponents() {
    }

    /**
     * Starts from a fresh builder, lets the caller set its codec, then registers the built type
     * under the mod namespace. Registry.register returns the registered instance, which the static
     * block stores in the matching constant.
     */
    private static <T> DataComponentType<T> register(String id, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return Registry.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE, Instrumentum.id(id),
                builderOperator.apply(DataComponentType.builder()).build());
    }

    /**
     * Turns the element codec into a list codec whose validate step checks the decoded elements
     * against the given loot context parameter set. A condition needing parameters outside that
     * set is reported as a decoding error rather than being accepted silently.
     */
    private static <T extends Validatable> Codec<List<T>> validatedListCodec(Codec<T> elementCodec, ContextKeySet paramSet) {
        return elementCodec.listOf()
                .validate(Validatable.listValidatorForContext(paramSet));
    }

    public static void bootstrap() {
        Instrumentum.bootstrapLog("Enchantment Effect Components");
    }

    static {
        // Each final field is assigned exactly once here, in declaration order. An id must not
        // repeat, because each one becomes a registry entry under the mod namespace.
        SMELT_DROPS = register("smelt_drops", builder -> builder.persistent(Unit.CODEC));
        COLLECT = register("collect", builder -> builder.persistent(Unit.CODEC));
        // MINE_RADIUS and VEIN_MINE share the same shape: a validated list of conditional value
        // effects, checked against ENCHANTED_ITEM.
        MINE_RADIUS = register("mine_radius", builder -> builder.persistent(validatedListCodec(ConditionalEffect.codec(EnchantmentValueEffect.CODEC), LootContextParamSets.ENCHANTED_ITEM)));
        VEIN_MINE = register("vein_mine", builder -> builder.persistent(validatedListCodec(ConditionalEffect.codec(EnchantmentValueEffect.CODEC), LootContextParamSets.ENCHANTED_ITEM)));
        // The four grapple value components hold a single unconditioned effect instead of a list.
        GRAPPLE_FORCE = register("grapple_force", builder -> builder.persistent(EnchantmentValueEffect.CODEC));
        GRAPPLE_VERTICAL_FORCE_MULTIPLIER = register("grapple_vertical_force_multiplier", builder -> builder.persistent(EnchantmentValueEffect.CODEC));
        GRAPPLE_COOLDOWN = register("grapple_cooldown", builder -> builder.persistent(EnchantmentValueEffect.CODEC));
        GRAPPLE_HITBOX_TOLERANCE = register("grapple_hitbox_tolerance", builder -> builder.persistent(EnchantmentValueEffect.CODEC));
        GRAPPLE_AVOIDS_FALL_DAMAGE = register("grapple_avoids_fall_damage", builder -> builder.persistent(Unit.CODEC));
        // The particle configuration uses the codec declared on ParticleConfiguration itself.
        GRAPPLE_PARTICLE_CONFIGURATION = register("grapple_particle_configuration", builder -> builder.persistent(ParticleConfiguration.CODEC));
    }
}
