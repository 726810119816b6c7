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

public final class BlockBreakerHandler {
    // Set while the extra blocks are broken, so that their own break events resolve no more blocks.
    private static boolean breaking;

    private BlockBreakerHandler() {
    }

    public static void bootstrap() {
        Instrumentum.bootstrapLog("Block Breaker Handler");
        PlayerBlockBreakEvents.BEFORE.register(BlockBreakerHandler::beforeBlockBreak);
    }

    // Runs before the block is removed, so that a vein is resolved from the block still in place; it never cancels.
    private static boolean beforeBlockBreak(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity) {
        if (breaking || player.isCrouching() || !(player instanceof ServerPlayer serverPlayer)) {
            return true;
        }

        breaking = true;

        try {
            BlockBreaker.getBlockBreaker(player, pos).ifPresent(blockBreaker -> {
                List<BlockPos> positions = blockBreaker.resolvePositions(level, player);

                // The first position is the block broken by hand, which the game mode breaks itself.
                for (BlockPos position : positions.subList(1, positions.size())) {
                    BlockState blockState = level.getBlockState(position);

                    if (!blockState.isAir() && player.hasCorrectToolForDrops(blockState)) {
                        serverPlayer.gameMode.destroyBlock(position);
                    }
                }
            });
        } finally {
            breaking = false;
        }

        return true;
    }
}
