// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;

import net.minecraft.core.*;
import net.minecraft.world.phys.shapes.*;

public record BlockOutlineRenderState(BlockPos pos, boolean isTranslucent, boolean highContrast, VoxelShape shape) {
}
