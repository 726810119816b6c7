// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import java.util.*;
import java.util.stream.*;
import net.minecraft.world.phys.*;

/**
 * joinIsNotEmpty ignores op and tests overlap; or just concatenates boxes unmerged.
 */
public interface Shapes {
    static VoxelShape empty() { return new VoxelShape(List.of()); }
    static VoxelShape block() { return create(new AABB(0, 0, 0, 1, 1, 1)); }
    static VoxelShape create(AABB box) { return new VoxelShape(List.of(box)); }
    static VoxelShape or(VoxelShape first, VoxelShape second) { return new VoxelShape(Stream.concat(first.toAabbs().stream(), second.toAabbs().stream()).toList()); }
    static boolean joinIsNotEmpty(VoxelShape first, VoxelShape second, BooleanOp op) {
        return first.toAabbs().stream().anyMatch(box -> second.toAabbs().stream().anyMatch(box::intersects));
    }
}
