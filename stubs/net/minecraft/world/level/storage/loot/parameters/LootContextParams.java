// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;

public interface LootContextParams {
    ContextKey<Entity> THIS_ENTITY = ContextKey.vanilla("this_entity");
    ContextKey<ItemStack> TOOL = ContextKey.vanilla("tool");
}
