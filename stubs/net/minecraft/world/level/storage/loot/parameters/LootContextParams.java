// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.*;

public interface LootContextParams {
    ContextKey<Entity> THIS_ENTITY = ContextKey.vanilla("this_entity");
    ContextKey<Vec3> ORIGIN = ContextKey.vanilla("origin");
    ContextKey<BlockState> BLOCK_STATE = ContextKey.vanilla("block_state");
    ContextKey<ItemStack> TOOL = ContextKey.vanilla("tool");
}
