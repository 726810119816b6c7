// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.phys.*;

public record VoxelShape(List<AABB> toAabbs) {
    public boolean isEmpty() { return toAabbs.isEmpty(); }
    public VoxelShape move(double x, double y, double z) { return new VoxelShape(toAabbs.stream().map(box -> box.move(x, y, z)).toList()); }
    public VoxelShape move(BlockPos offset) { return move(offset.getX(), offset.getY(), offset.getZ()); }
}
