/*
 * Keeps a per-entity attachment that holds fall distance at zero after a grapple and removes
 * itself shortly after the entity lands. makeImmune clears any built-up fall distance and stores a
 * fresh copy of the state, with immune set and touchedGround cleared. bootstrap registers a
 * handler on the end of each server level tick. That handler walks the living entities, advances
 * their attached state through tick, and then leaves, rewrites or removes the attachment. isImmune
 * reports the flag to other code, and without bootstrap the state never advances.
 */
package dev.zalranix.instrumentum.enchantment.handler.grapple;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes;

import java.util.Optional;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

@SuppressWarnings({"UnusedReturnValue", "BooleanMethodIsAlwaysInverted"})
public class FallDamageImmunity {
    // In the persisted form, a missing immune or touched_ground key reads as false, unlike the
    // no-argument constructor, which starts immune. A missing particle_configuration becomes a
    // null field.
    public static final Codec<FallDamageImmunity> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    Codec.BOOL.optionalFieldOf("immune", false).forGetter(FallDamageImmunity::hasImmunity),
                    Codec.BOOL.optionalFieldOf("touched_ground", false).forGetter(FallDamageImmunity::hasTouchedGround),
                    ParticleConfiguration.CODEC.optionalFieldOf("particle_configuration")
                            .forGetter(FallDamageImmunity::getParticleConfiguration)
            ).apply(instance, (immune, touchedGround, optionalParticleConfiguration) -> new FallDamageImmunity(
                    immune,
                    touchedGround,
                    optionalParticleConfiguration.orElse(null)
            ))
    );
    // The network form writes both flags in fixed order, followed by an optional particle
    // configuration, and an empty Optional is turned back into null on decode.
    public static final StreamCodec<RegistryFriendlyByteBuf, FallDamageImmunity> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, FallDamageImmunity::hasImmunity,
            ByteBufCodecs.BOOL, FallDamageImmunity::hasTouchedGround,
            ParticleConfiguration.STREAM_CODEC.apply(ByteBufCodecs::optional), FallDamageImmunity::getParticleConfiguration,
            (immune, touchedGround, optionalParticleConfiguration) -> new FallDamageImmunity(
                    immune,
                    touchedGround,
                    optionalParticleConfiguration.orElse(null)
            )
    );

    // True from a grapple until the tick after landing; once it is false, the next tick removes
    // the attachment.
    private boolean immune;
    // Set on the first tick the entity is found on the ground without upward motion; the following
    // tick clears immune.
    private boolean touchedGround;
    // Carried through both codecs; null means the rod supplied no particle configuration.
    private @Nullable ParticleConfiguration particleConfiguration;

    // Starts in the same state that reset produces, with no particle configuration.
    public FallDamageImmunity() {
        this(true, false, null);
    }

    private FallDamageImmunity(boolean immune, boolean touchedGround, @Nullable ParticleConfiguration particleConfiguration) {
        this.immune = immune;
        this.touchedGround = touchedGround;
        this.particleConfiguration = particleConfiguration;
    }

    public static void bootstrap() {
        Instrumentum.bootstrapLog("Fall Damage Immunity");
        ServerTickEvents.END_LEVEL_TICK.register(FallDamageImmunity::onLevelTick);
    }

    // Runs over every entity in the level, but only living entities that are alive, not spectating
    // and, for mobs, have AI get their state advanced.
    private static void onLevelTick(ServerLevel level) {
        for (Entity entity : level.getAllEntities()) {
            if (entity instanceof LivingEntity livingEntity
                    && !isNonTickingEntity(livingEntity)) {
                onLivingEntityTick(livingEntity);
            }
        }
    }

    // Dead entities, spectators and mobs with AI disabled are skipped, so their attachment stays
    // frozen in whatever state it had.
    public static boolean isNonTickingEntity(LivingEntity livingEntity) {
        if (!livingEntity.isAlive()
                || livingEntity.isSpectator()) {
            return true;
        }

        return livingEntity instanceof Mob mob && mob.isNoAi();
    }

    private static void onLivingEntityTick(LivingEntity livingEntity) {
        Level level = livingEntity.level();

        if (level.isClientSide()) {
            return;
        }

        // Entities without the attachment have nothing to advance.
        FallDamageImmunity fallDamageImmunity = livingEntity.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);

        if (fallDamageImmunity == null) {
            return;
        }

        // tick mutates this instance in place; SKIP leaves it attached without storing it again,
        // which happens only when neither flag changed.
        TickAction tickAction = fallDamageImmunity.tick(livingEntity);

        switch (tickAction) {
            case DISCARD -> livingEntity.removeAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);
            // On WRITE the changed state is stored again as a new copy instead of relying on the
            // in-place change alone.
            case WRITE -> livingEntity.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, fallDamageImmunity.copy());
        }
    }

    // Server side only; fall distance gathered before the grapple is dropped here, then the
    // immunity cycle restarts.
    public static void makeImmune(LivingEntity livingEntity, @Nullable ParticleConfiguration particleConfiguration) {
        Level level = livingEntity.level();

        if (level.isClientSide()) {
            return;
        }

        livingEntity.resetFallDistance();
        update(livingEntity, particleConfiguration);
    }

    private static void update(LivingEntity livingEntity, @Nullable ParticleConfiguration particleConfiguration) {
        // Reuses an existing attachment, so a second grapple in mid-air restarts the cycle from
        // immune with touchedGround cleared instead of stacking.
        FallDamageImmunity fallDamageImmunity = livingEntity.getAttachedOrCreate(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);

        fallDamageImmunity.reset();
        // Always replaces the stored configuration, so a null argument clears one left by an
        // earlier grapple.
        fallDamageImmunity.updateParticleConfiguration(particleConfiguration);

        livingEntity.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, fallDamageImmunity.copy());
    }

    // False when no attachment exists; it stays true on the landing tick and turns false on the
    // tick after it, one tick before the attachment is removed.
    public static boolean isImmune(LivingEntity livingEntity) {
        FallDamageImmunity fallDamageImmunity = livingEntity.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);

        if (fallDamageImmunity == null) {
            return false;
        }

        return fallDamageImmunity.hasImmunity();
    }

    private boolean hasTouchedGround() {
        return this.touchedGround;
    }

    private boolean hasImmunity() {
        return this.immune;
    }

    public Optional<ParticleConfiguration> getParticleConfiguration() {
        return Optional.ofNullable(this.particleConfiguration);
    }

    private FallDamageImmunity copy() {
        return new FallDamageImmunity(
                this.immune,
                this.touchedGround,
                this.particleConfiguration
        );
    }

    private void reset() {
        this.immune = true;
        this.touchedGround = false;
    }

    private void updateParticleConfiguration(@Nullable ParticleConfiguration particleConfiguration) {
        this.particleConfiguration = particleConfiguration;
    }

    // Immunity lasts until one tick after the entity has landed, then the attachment is discarded
    private TickAction tick(LivingEntity livingEntity) {
        // Reached on the second tick after landing: immunity has already ended, so the attachment
        // can go.
        if (!this.immune) {
            return TickAction.DISCARD;
        }

        // Runs on every tick while immune, so fall distance never builds up during the flight or
        // on the landing tick itself.
        livingEntity.resetFallDistance();

        if (this.touchedGround) {
            this.immune = false;
        } else if (livingEntity.getDeltaMovement().y() < Mth.EPSILON && livingEntity.onGround()) {
            this.touchedGround = true;
        } else {
            // Still airborne; the flags are unchanged, so no rewrite is needed.
            return TickAction.SKIP;
        }

        return TickAction.WRITE;
    }

    // SKIP keeps the attachment untouched, DISCARD removes it, and WRITE stores a copy of the
    // changed state.
    private enum TickAction {
        SKIP, DISCARD, WRITE
    }
}
