// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import net.minecraft.util.context.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

public interface LootContextParamSets {
    ContextKeySet CHEST = new ContextKeySet(Set.of(ORIGIN, THIS_ENTITY));
    ContextKeySet BLOCK = new ContextKeySet(Set.of(BLOCK_STATE, ORIGIN, TOOL, THIS_ENTITY));
    ContextKeySet ENCHANTED_ITEM = new ContextKeySet(Set.of(TOOL));
}
