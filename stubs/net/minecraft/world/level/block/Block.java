// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraft.world.phys.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public class Block {
    public final Properties properties;
    private final BlockState defaultState = new BlockState(this);
    public Block(Properties properties) { this.properties = properties; }
    public BlockState defaultBlockState() { return defaultState; }
    public Optional<ResourceKey<LootTable>> getLootTable() { return properties.drops; }
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        var params = new LootParams.Builder(level).withParameter(ORIGIN, new Vec3(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5))
                .withParameter(TOOL, tool).withParameter(BLOCK_STATE, state).withOptionalParameter(THIS_ENTITY, entity)
                .create(LootContextParamSets.BLOCK);
        return state.getBlock().getLootTable().map(key -> level.getLootTable(key).getRandomItems(params)).orElse(List.of());
    }
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) getDrops(state, serverLevel, pos, blockEntity, entity, tool).forEach(stack -> popResource(level, pos, stack));
    }
    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!stack.isEmpty()) level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }
    public static class Properties {
        private Optional<ResourceKey<LootTable>> drops = Optional.empty();
        private boolean requiresCorrectToolForDrops;
        private boolean hasCollision = true;
        private boolean liquid;
        public static Properties of() { return new Properties(); }
        public Properties overrideLootTable(Optional<ResourceKey<LootTable>> drops) { this.drops = drops; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties noCollision() { hasCollision = false; return this; }
        public Properties liquid() { liquid = true; return this; }
    }
    // Stand-in: what the block's state reads of its properties.
    public boolean requiresCorrectToolForDrops() { return properties.requiresCorrectToolForDrops; }
    public boolean hasCollision() { return properties.hasCollision; }
    public boolean isLiquid() { return properties.liquid; }
}
