// Stand-in for Minecraft: a block's one state.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

public record BlockState(Block getBlock) {
    public boolean is(Block block) { return getBlock == block; }
    public boolean isAir() { return getBlock == Blocks.AIR; }
    public boolean requiresCorrectToolForDrops() { return getBlock.properties.requiresCorrectToolForDrops; }
    public FluidState getFluidState() { return new FluidState(!getBlock.properties.liquid); }
    /**
     * Each block with collision is a full cube in this stub, where vanilla shapes vary by block.
     */
    public VoxelShape getCollisionShape(Level level, BlockPos pos, CollisionContext context) { return getBlock.properties.hasCollision ? Shapes.block() : Shapes.empty(); }
}
