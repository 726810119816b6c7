// Stand-in for Minecraft: breaks a block as a survival player does, between Fabric's BEFORE and AFTER events.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.world.level.block.*;

public record ServerPlayerGameMode(ServerPlayer player) {
    public boolean destroyBlock(BlockPos pos) {
        var level = player.level();
        var state = level.getBlockState(pos);
        if (state.isAir() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, null)) return false;
        level.removeBlock(pos, false);
        var tool = player.getMainHandItem().copy();
        player.getMainHandItem().mineBlock(level, state, pos, player);
        if (player.hasCorrectToolForDrops(state)) Block.dropResources(state, level, pos, null, player, tool);
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, null);
        return true;
    }
}
