// Stand-in for Minecraft, with ServerPlayerGameMode nested: it breaks a block as a survival player does, between Fabric's
// BEFORE and AFTER events.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.*;
import net.minecraft.core.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.block.*;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public ServerPlayer(ServerLevel level) { super(level); }
    public ServerLevel level() { return (ServerLevel) super.level(); }
    public class ServerPlayerGameMode {
        public boolean destroyBlock(BlockPos pos) {
            var state = level().getBlockState(pos);
            // Passes a null block entity, where Fabric passes the one at pos.
            if (state.isAir() || !PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level(), ServerPlayer.this, pos, state, null)) return false;
            level().removeBlock(pos, false);
            // The tool takes no damage here, unlike Minecraft's mining.
            var tool = getMainHandItem().copy();
            if (hasCorrectToolForDrops(state)) Block.dropResources(state, level(), pos, null, ServerPlayer.this, tool);
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level(), ServerPlayer.this, pos, state, null);
            return true;
        }
    }
}
