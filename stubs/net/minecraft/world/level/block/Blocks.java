// Stand-in for Minecraft.
package net.minecraft.world.level.block;

public interface Blocks {
    Block AIR = new Block(Block.Properties.of().noCollision());
    Block WATER = new Block(Block.Properties.of().noCollision().liquid());
}
