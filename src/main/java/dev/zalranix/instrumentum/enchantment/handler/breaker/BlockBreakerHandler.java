package dev.zalranix.instrumentum.enchantment.handler.breaker;

import dev.zalranix.instrumentum.Instrumentum;

import java.util.List;

import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

/**
 * Breaks a block breaker's extra blocks after a server player breaks one by hand.
 */
public final class BlockBreakerHandler {
    // Set while the extra blocks break, so that their own break events resolve no more blocks.
    private static boolean breaking;

    private BlockBreakerHandler() {
    }

    public static void bootstrap() {
        Instrumentum.bootstrapLog("Block Breaker Handler");
        PlayerBlockBreakEvents.BEFORE.register(BlockBreakerHandler::beforeBlockBreak);
    }

    // Before the block is removed, so that a vein is resolved from it; it never cancels.
    private static boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        // Crouching breaks just the one block. Only a ServerPlayer has the gameMode that is used
        // below.
        if (breaking || player.isCrouching() || !(player instanceof ServerPlayer serverPlayer)) {
            return true;
        }

        // Without a breaker the list holds only pos, so the loop below runs zero times.
        List<BlockPos> positions = BlockBreaker.getBlockBreaker(player, pos).map(blockBreaker -> blockBreaker.resolvePositions(level, player)).orElse(List.of(pos));
        breaking = true;

        try {
            // The first position is the block broken by hand.
            for (BlockPos position : positions.subList(1, positions.size())) {
                BlockState blockState = level.getBlockState(position);

                // Air, and blocks the held tool can't harvest, stay in place. The square includes
                // such positions, and so can the vein.
                if (!blockState.isAir() && player.hasCorrectToolForDrops(blockState)) {
                    // This raises BEFORE again for each block, and the breaking flag makes those
                    // calls return at once.
                    serverPlayer.gameMode.destroyBlock(position);
                }
            }
        } finally {
            breaking = false;
        }

        return true;
    }
}
