// Stand-in for Fabric API: MODIFY fires as the stand-in server loads a table, MODIFY_DROPS on each roll.
package net.fabricmc.fabric.api.loot.v3;

import java.util.*;
import net.fabricmc.fabric.api.event.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootTableEvents {
    Event<Modify> MODIFY = new Event<>(Modify.class);
    Event<ModifyDrops> MODIFY_DROPS = new Event<>(ModifyDrops.class);
    interface Modify {
        void modifyLootTable(ResourceKey<LootTable> key, LootTable.Builder tableBuilder, LootTableSource source, HolderLookup.Provider registries);
    }
    interface ModifyDrops {
        void modifyLootTableDrops(Holder<LootTable> table, LootContext context, List<ItemStack> drops);
    }
}
