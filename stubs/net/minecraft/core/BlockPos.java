// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;

public record BlockPos(int getX, int getY, int getZ) {
    public BlockPos offset(int x, int y, int z) { return new BlockPos(getX + x, getY + y, getZ + z); }
    public BlockPos subtract(BlockPos other) { return offset(-other.getX, -other.getY, -other.getZ); }
    /**
     * Builds fresh positions eagerly; Minecraft reuses one mutable position lazily.
     */
    public static Iterable<BlockPos> betweenClosed(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = minX; x <= maxX; x++) for (int y = minY; y <= maxY; y++) for (int z = minZ; z <= maxZ; z++) positions.add(new BlockPos(x, y, z));
        return positions;
    }
}
