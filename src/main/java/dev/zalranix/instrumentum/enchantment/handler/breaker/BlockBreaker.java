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
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.mutable.MutableFloat;

/**
 * The blocks that breaking one block also breaks: the square around it for Excavate, its vein for Vein Mining. The
 * outline renderer uses it too, so it makes no server-only call.
 */
public record BlockBreaker(BlockPos pos, int radius, int veinLimit) {
    /**
     * Empty when the main-hand item has neither a mine radius nor a vein limit above 0.
     */
    public static Optional<BlockBreaker> getBlockBreaker(Player player, BlockPos pos) {
        int radius = (int) calculateValue(player, InstrumentumEnchantmentEffectComponents.MINE_RADIUS);
        int veinLimit = (int) calculateValue(player, InstrumentumEnchantmentEffectComponents.VEIN_MINE);

        if (radius <= 0 && veinLimit <= 0) {
            return Optional.empty();
        }

        return Optional.of(new BlockBreaker(pos, radius, veinLimit));
    }

    /**
     * The broken block's position comes first.
     */
    public List<BlockPos> resolvePositions(Level level, Player player) {
        List<BlockPos> positions = new ArrayList<>(List.of(this.pos));

        if (this.radius > 0) {
            // The square of side 2r+1 lies across the axis the player looks along most.
            Vec3 look = player.getLookAngle();
            double x = Math.abs(look.x());
            double y = Math.abs(look.y());
            double z = Math.abs(look.z());

            for (int a = -this.radius; a <= this.radius; a++) {
                for (int b = -this.radius; b <= this.radius; b++) {
                    if (a != 0 || b != 0) {
                        positions.add(x >= y && x >= z ? this.pos.offset(0, a, b) : y >= z ? this.pos.offset(a, 0, b) : this.pos.offset(a, b, 0));
                    }
                }
            }

            return positions;
        }

        // Breadth first through the 26 neighbours of each block, so the nearest come first; the first block counts
        // toward the limit.
        for (int i = 0; i < positions.size() && positions.size() < this.veinLimit; i++) {
            BlockPos current = positions.get(i);

            for (BlockPos neighbor : BlockPos.betweenClosed(current.getX() - 1, current.getY() - 1, current.getZ() - 1,
                    current.getX() + 1, current.getY() + 1, current.getZ() + 1)) {
                if (positions.size() < this.veinLimit && !positions.contains(neighbor)
                        && level.getBlockState(neighbor).is(level.getBlockState(this.pos).getBlock())) {
                    positions.add(neighbor);
                }
            }
        }

        return positions;
    }

    private static float calculateValue(Player player, DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component) {
        // Starts at 0, so every effect on the tool modifies one shared running value in iteration order.
        MutableFloat value = new MutableFloat();

        EnchantmentHelper.runIterationOnItem(player.getMainHandItem(), (enchantment, enchantmentLevel) -> {
            for (ConditionalEffect<EnchantmentValueEffect> effect : enchantment.value().getEffects(component)) {
                value.setValue(effect.effect().process(enchantmentLevel, player.getRandom(), value.floatValue()));
            }
        });

        return value.floatValue();
    }
}
