/*
 * Pulls a player toward their own fishing hook when a rod is used, with every tuning value read
 * from the rod's enchantment effect components. grapple checks the player, the side and the
 * cooldown. pullPlayer then requires positive force, an existing hook that is not in fluid and has
 * either caught an entity or touches a block within the tolerance, and a nonzero distance before
 * it replaces the player's velocity. After a successful pull it may grant fall damage immunity
 * with the rod's particle configuration and plays a sound; only then is the cooldown applied.
 */
package dev.zalranix.instrumentum.enchantment.handler.grapple;

import com.mojang.datafixers.util.Pair;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantmentEffectComponents;
import dev.zalranix.instrumentum.sound.InstrumentumSoundEvents;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.apache.commons.lang3.mutable.MutableFloat;
import org.jspecify.annotations.Nullable;

public class GrappleHandler {
    /**
     * Returns quietly for a null or spectator player, an empty rod, the client side or an active
     * cooldown. A failed pull leaves the rod off cooldown, so the player can try again at once.
     */
    public static void grapple(@Nullable Player player, ItemStack rod) {
        if (player == null || player.isSpectator() || rod.isEmpty() || player.level().isClientSide()) {
            return;
        }

        if (player.getCooldowns().isOnCooldown(rod)) {
            return;
        }

        if (pullPlayer(player, rod)) {
            applyCooldown(player, rod);
        }
    }

    private static boolean pullPlayer(Player player, ItemStack rod) {
        // Checked first: a rod whose enchantments supply no force gives 0, and the pull stops
        // before the hook is examined.
        float force = calculateForce(player, rod);

        if (force <= 0) {
            return false;
        }

        FishingHook fishingHook = player.fishing;

        if (fishingHook == null) {
            return false;
        }

        // Not clamped, because a negative value selects the skip path in isColliding.
        float hitboxTolerance = calculateHitboxTolerance(player, rod);

        if (!canGrapple(fishingHook, hitboxTolerance)) {
            return false;
        }

        float verticalForceMultiplier = calculateVerticalForceMultiplier(player, rod);

        if (!applyVelocity(player, force, verticalForceMultiplier)) {
            return false;
        }

        // Immunity depends only on the component being present on the rod, not on its level.
        boolean fallDamageImmune = EnchantmentHelper.has(rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_AVOIDS_FALL_DAMAGE);

        if (fallDamageImmune) {
            ParticleConfiguration particleConfiguration = getParticleConfiguration(rod).orElse(null);
            FallDamageImmunity.makeImmune(player, particleConfiguration);
        }

        playGrappleSound(player);

        return true;
    }

    private static float calculateForce(Player player, ItemStack rod) {
        // Clamped at 0, so a negative total behaves like no force.
        return Math.max(0f, calculateValue(player, rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_FORCE));
    }

    private static float calculateVerticalForceMultiplier(Player player, ItemStack rod) {
        // Clamped at 0, so a negative total flattens the pull to horizontal instead of reversing
        // it.
        return Math.max(0f, calculateValue(player, rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_VERTICAL_FORCE_MULTIPLIER));
    }

    private static float calculateHitboxTolerance(Player player, ItemStack rod) {
        return calculateValue(player, rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_HITBOX_TOLERANCE);
    }

    private static Optional<ParticleConfiguration> getParticleConfiguration(ItemStack rod) {
        Pair<ParticleConfiguration, Integer> particleConfigurationLevelPair = EnchantmentHelper.getHighestLevel(rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_PARTICLE_CONFIGURATION);

        // Null when no enchantment on the rod carries the component; otherwise the value comes
        // from the highest-level one, and the level itself is dropped.
        if (particleConfigurationLevelPair == null) {
            return Optional.empty();
        }

        return Optional.of(particleConfigurationLevelPair.getFirst());
    }

    private static void playGrappleSound(Player player) {
        Level level = player.level();
        BlockPos pos = player.blockPosition();

        if (level.isClientSide()) {
            return;
        }

        // A null player sends the sound to every nearby listener, the grappler included. It plays
        // at the corner of the player's block rather than at the exact position.
        level.playSound(
                null,
                pos.getX(),
                pos.getY(),
                pos.getZ(),
                InstrumentumSoundEvents.FISHING_BOBBER_GRAPPLE,
                SoundSource.PLAYERS,
                1.0F,
                1.0F
        );
    }

    private static boolean canGrapple(FishingHook fishingHook, float hitboxTolerance) {
        Level level = fishingHook.level();
        FluidState fluidState = level.getFluidState(fishingHook.blockPosition());

        // A hook in any fluid cannot grapple, even when it has caught an entity.
        if (!fluidState.isEmpty()) {
            return false;
        }

        return isHooked(fishingHook, hitboxTolerance);
    }

    private static boolean isHooked(FishingHook fishingHook, float hitboxTolerance) {
        Entity hookedIn = fishingHook.getHookedIn();

        // A caught entity counts as an anchor without any block check.
        if (hookedIn != null) {
            return true;
        }

        return isColliding(fishingHook, hitboxTolerance);
    }

    private static boolean isColliding(FishingHook fishingHook, float hitboxTolerance) {
        // A negative tolerance disables the block collision check
        if (hitboxTolerance < 0f) {
            return true;
        }

        // The box grows by the tolerance on every side. With a tolerance of 0.25, a box spanning x
        // 10.0 to 10.25 becomes 9.75 to 10.5, so blocks at x 9 and 10 are tested.
        AABB box = fishingHook.getBoundingBox().inflate(hitboxTolerance);
        Iterable<BlockPos> positions = BlockPos.betweenClosed(
                Mth.floor(box.minX),
                Mth.floor(box.minY),
                Mth.floor(box.minZ),
                Mth.floor(box.maxX),
                Mth.floor(box.maxY),
                Mth.floor(box.maxZ)
        );
        VoxelShape shape = Shapes.create(box);
        Level level = fishingHook.level();

        // Each block's collision shape for the hook is moved to world coordinates and intersected
        // with the grown box. The first overlap ends the search, and blocks with empty shapes
        // never match.
        for (BlockPos pos : positions) {
            BlockState state = level.getBlockState(pos);
            CollisionContext collisionContext = CollisionContext.of(fishingHook);
            VoxelShape neighborShape = state.getCollisionShape(level, pos, collisionContext).move(pos);

            if (Shapes.joinIsNotEmpty(neighborShape, shape, BooleanOp.AND)) {
                return true;
            }
        }

        return false;
    }

    private static boolean applyVelocity(Player player, double force, double verticalForceMultiplier) {
        FishingHook fishingHook = player.fishing;

        if (fishingHook == null) {
            return false;
        }

        double xDistance = fishingHook.getX() - player.getX();
        double yDistance = fishingHook.getY() - player.getY();
        double zDistance = fishingHook.getZ() - player.getZ();
        // Straight-line distance from the player's feet to the hook; zero would divide by zero
        // below, so it aborts.
        double distance = Math.sqrt(xDistance * xDistance + yDistance * yDistance + zDistance * zDistance);

        if (distance <= 0) {
            return false;
        }

        // Unit direction times force, with only the vertical part scaled. A hook offset of (3, 4,
        // 0), force 2 and multiplier 0.5 give distance 5 and motion (1.2, 0.8, 0).
        double motionX = (xDistance / distance) * force;
        double motionY = (yDistance / distance) * force * verticalForceMultiplier;
        double motionZ = (zDistance / distance) * force;

        // Replaces the current velocity rather than adding to it, so earlier momentum is
        // discarded.
        player.setDeltaMovement(new Vec3(motionX, motionY, motionZ));
        // Marks the velocity change so the server sends it to the player's client.
        player.hurtMarked = true;
        player.needsSync = true;

        return true;
    }

    private static void applyCooldown(Player player, ItemStack rod) {
        int cooldown = calculateCooldown(player, rod);
        player.getCooldowns().addCooldown(rod, cooldown);
    }

    private static int calculateCooldown(Player player, ItemStack rod) {
        // Clamped at 0 and truncated toward zero, so a value of 19.7 becomes a 19-tick cooldown.
        return (int) Math.max(0F, calculateValue(player, rod, InstrumentumEnchantmentEffectComponents.GRAPPLE_COOLDOWN));
    }

    private static float calculateValue(Player player, ItemStack rod, DataComponentType<EnchantmentValueEffect> component) {
        RandomSource random = player.getRandom();
        // Starts at 0, and each enchantment on the rod modifies the same value in turn, so several
        // enchantments with the component combine; an unenchanted rod yields 0.
        MutableFloat value = new MutableFloat();

        EnchantmentHelper.runIterationOnItem(rod, (enchantment, enchantmentLevel) -> enchantment.value().modifyUnfilteredValue(
                component,
                random,
                enchantmentLevel,
                value
        ));

        return value.floatValue();
    }
}
