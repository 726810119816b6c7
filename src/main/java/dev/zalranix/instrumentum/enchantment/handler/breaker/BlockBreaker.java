package dev.zalranix.instrumentum.enchantment.handler.breaker;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantmentEffectComponents;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.ConditionalEffect;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.effects.EnchantmentValueEffect;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.apache.commons.lang3.mutable.MutableFloat;

/**
 * The blocks that breaking one block also breaks: a square around it (Excavate) or its vein (Vein Mining).
 * Used on the client for the outline too, so it makes no server-only call.
 */
public final class BlockBreaker {
    private final BlockPos pos;
    private final int radius;
    private final int veinLimit;

    private BlockBreaker(BlockPos pos, int radius, int veinLimit) {
        this.pos = pos;
        this.radius = radius;
        this.veinLimit = veinLimit;
    }

    /**
     * Empty when the main-hand item has neither a mine radius nor a vein limit above 0.
     */
    public static Optional<BlockBreaker> getBlockBreaker(Player player, BlockPos pos) {
        ItemStack tool = player.getMainHandItem();
        int radius = (int) calculateValue(player, tool, InstrumentumEnchantmentEffectComponents.MINE_RADIUS);
        int veinLimit = (int) calculateValue(player, tool, InstrumentumEnchantmentEffectComponents.VEIN_MINE);

        if (radius <= 0 && veinLimit <= 0) {
            return Optional.empty();
        }

        return Optional.of(new BlockBreaker(pos, Math.max(0, radius), veinLimit));
    }

    /**
     * The broken block's position comes first.
     */
    public List<BlockPos> resolvePositions(Level level, Player player) {
        return radius > 0 ? resolveArea(player) : resolveVein(level);
    }

    // The square of side 2r+1 lies in the plane across the axis the player looks along most.
    private List<BlockPos> resolveArea(Player player) {
        Vec3 look = player.getLookAngle();
        double x = Math.abs(look.x());
        double y = Math.abs(look.y());
        double z = Math.abs(look.z());
        List<BlockPos> positions = new ArrayList<>(List.of(this.pos));

        for (int a = -this.radius; a <= this.radius; a++) {
            for (int b = -this.radius; b <= this.radius; b++) {
                if (a == 0 && b == 0) {
                    continue;
                }

                if (x >= y && x >= z) {
                    positions.add(this.pos.offset(0, a, b));
                } else if (y >= z) {
                    positions.add(this.pos.offset(a, 0, b));
                } else {
                    positions.add(this.pos.offset(a, b, 0));
                }
            }
        }

        return positions;
    }

    // Breadth first through the 26 neighbours of each block, so the nearest blocks come first and the
    // vein stops at its limit, the first block included.
    private List<BlockPos> resolveVein(Level level) {
        Block block = level.getBlockState(this.pos).getBlock();
        List<BlockPos> positions = new ArrayList<>(List.of(this.pos));

        for (int i = 0; i < positions.size(); i++) {
            BlockPos current = positions.get(i);

            for (BlockPos neighbor : BlockPos.betweenClosed(current.getX() - 1, current.getY() - 1, current.getZ() - 1,
                    current.getX() + 1, current.getY() + 1, current.getZ() + 1)) {
                if (positions.size() >= this.veinLimit) {
                    return positions;
                }

                if (!positions.contains(neighbor) && level.getBlockState(neighbor).is(block)) {
                    positions.add(neighbor);
                }
            }
        }

        return positions;
    }

    private static float calculateValue(Player player, ItemStack tool, DataComponentType<List<ConditionalEffect<EnchantmentValueEffect>>> component) {
        RandomSource random = player.getRandom();
        // Starts at 0, so every effect on the tool modifies one shared running value in iteration order.
        MutableFloat value = new MutableFloat();

        EnchantmentHelper.runIterationOnItem(tool, (enchantment, enchantmentLevel) -> {
            for (ConditionalEffect<EnchantmentValueEffect> effect : enchantment.value().getEffects(component)) {
                value.setValue(effect.effect().process(enchantmentLevel, random, value.floatValue()));
            }
        });

        return value.floatValue();
    }
}
