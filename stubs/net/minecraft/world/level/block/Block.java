// Stand-in for Minecraft: one state, the properties a world's set-up gives it, and drops rolled from its loot table.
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

public class Block {
    public final Properties properties;
    private final BlockState defaultState = new BlockState(this);
    public Block(Properties properties) { this.properties = properties; }
    public BlockState defaultBlockState() { return defaultState; }
    public Optional<ResourceKey<LootTable>> getLootTable() { return properties.lootTable; }
    /**
     * Unlike vanilla, this stub ignores the block entity, drops no experience, checks no game
     * rule, and places each drop at the block's centre with no random offset.
     */
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        var params = new LootParams.Builder((ServerLevel) level).withParameter(LootContextParams.TOOL, tool).withOptionalParameter(LootContextParams.THIS_ENTITY, entity)
                .create(LootContextParamSets.BLOCK);
        state.getBlock().getLootTable().map(key -> ((ServerLevel) level).getLootTable(key).getRandomItems(params)).orElse(List.of())
                .forEach(stack -> level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack)));
    }
    public static class Properties {
        public Optional<ResourceKey<LootTable>> lootTable = Optional.empty();
        public boolean requiresCorrectToolForDrops, hasCollision = true, liquid;
        public static Properties of() { return new Properties(); }
        public Properties overrideLootTable(Optional<ResourceKey<LootTable>> lootTable) { this.lootTable = lootTable; return this; }
        public Properties requiresCorrectToolForDrops() { requiresCorrectToolForDrops = true; return this; }
        public Properties noCollision() { hasCollision = false; return this; }
        public Properties liquid() { liquid = true; return this; }
    }
}
