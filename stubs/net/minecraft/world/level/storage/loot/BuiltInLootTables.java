// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;

public interface BuiltInLootTables {
    ResourceKey<LootTable> BURIED_TREASURE = register("chests/buried_treasure");
    ResourceKey<LootTable> TRIAL_CHAMBERS_REWARD_RARE = register("chests/trial_chambers/reward_rare");
    private static ResourceKey<LootTable> register(String path) { return ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path)); }
}
