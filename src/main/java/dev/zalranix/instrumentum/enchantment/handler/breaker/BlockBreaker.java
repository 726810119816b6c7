/*
 * Works out which positions break along with one mined block, from enchantment values on the
 * player's main-hand item. getBlockBreaker yields a breaker only when the excavate radius or the
 * vein limit is positive. resolvePositions puts the broken block first, then adds either a square
 * across the view axis or a flood fill through touching blocks of the same kind. A positive radius
 * wins, and the vein limit then goes unused.
 */
package dev.zalranix.instrumentum.enchantment.handler.breaker;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantmentEffectComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.mutable.MutableFloat;

/**
 * The blocks that breaking one also breaks; the client's outline uses it too, so it makes no server-only call.
 */
public record BlockBreaker(BlockPos pos, int radius, int veinLimit) {
    public static Optional<BlockBreaker> getBlockBreaker(Player player, BlockPos pos) {
        // Casting truncates, so 1.9 gives 1 and 0.9 gives 0.
        int radius = (int) calculateValue(player, InstrumentumEnchantmentEffectComponents.MINE_RADIUS);
        int veinLimit = (int) calculateValue(player, InstrumentumEnchantmentEffectComponents.VEIN_MINE);

        return radius > 0 || veinLimit > 0 ? Optional.of(new BlockBreaker(pos, radius, veinLimit)) : Optional.empty();
    }

    // The broken block's position comes first.
    public List<BlockPos> resolvePositions(Level level, Player player) {
        List<BlockPos> positions = new ArrayList<>(List.of(this.pos));

        if (this.radius > 0) {
            // Excavate: the square across the axis the player looks along most.
            Vec3 look = player.getLookAngle();
            double x = Math.abs(look.x());
            double y = Math.abs(look.y());

            for (int a = -this.radius; a <= this.radius; a++) {
                for (int b = -this.radius; b <= this.radius; b++) {
                    if (a != 0 || b != 0) {
                        // The dominant look axis stays fixed: facing +x offsets only y and z. When
                        // components are equal, x wins, then y.
                        positions.add(x >= y && x >= Math.abs(look.z()) ? this.pos.offset(0, a, b)
                                : y >= Math.abs(look.z()) ? this.pos.offset(a, 0, b) : this.pos.offset(a, b, 0));
                    }
                }
            }

            return positions;
        }

        // Vein Mining: breadth first through the blocks touching each one, so the nearest come first.
        Block vein = level.getBlockState(this.pos).getBlock();

        // size() is read on every pass, so positions added below are visited later and the list
        // serves as its own queue.
        for (int i = 0; i < positions.size(); i++) {
            BlockPos current = positions.get(i);

            // This is the full 3 by 3 by 3 cube, so neighbours across edges and corners count;
            // current itself is skipped by the contains check.
            for (BlockPos next : BlockPos.betweenClosed(current.getX() - 1, current.getY() - 1, current.getZ() - 1,
                    current.getX() + 1, current.getY() + 1, current.getZ() + 1)) {
                // The list is capped at the limit with the origin included: a limit of 49 keeps
                // the origin plus 48 others.
                if (positions.size() < this.veinLimit && !positions.contains(next) && level.getBlockState(next).is(vein)) {
                    positions.add(next);
                }
            }
        }

        return positions;
    }

    /**
     * Effects apply in iteration order, so starting from 0, an add of 2 followed by a multiply of
     * 1.5 gives 3.
     */
    private static float calculateValue(Player player, DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component) {
        // Starts at 0, and every effect on the main-hand item modifies it in turn.
        MutableFloat value = new MutableFloat();

        EnchantmentHelper.runIterationOnItem(player.getMainHandItem(), (enchantment, enchantmentLevel) -> {
            for (ConditionalEffect<EnchantmentValueEffect> effect : enchantment.value().getEffects(component)) {
                value.setValue(effect.effect().process(enchantmentLevel, player.getRandom(), value.floatValue()));
            }
        });

        return value.floatValue();
    }
}
