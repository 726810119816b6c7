// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;
import net.minecraft.util.context.*;
import static net.minecraft.world.level.storage.loot.parameters.LootContextParams.*;

/**
 * BLOCK holds only two of Minecraft's keys.
 */
public interface LootContextParamSets {
    ContextKeySet BLOCK = new ContextKeySet(Set.of(TOOL, THIS_ENTITY));
    ContextKeySet ENCHANTED_ITEM = new ContextKeySet(Set.of(TOOL));
}
