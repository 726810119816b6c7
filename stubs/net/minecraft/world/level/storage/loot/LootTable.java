// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;

/**
 * Unlike Minecraft, there are no table functions or stack splitting, and the Fabric modify-drops
 * event is invoked directly here.
 */
public record LootTable(List<LootPool> pools) {
    public static final LootTable EMPTY = new LootTable(List.of());
    public static Builder lootTable() { return new Builder(); }
    public List<ItemStack> getRandomItems(LootParams params) {
        var context = new LootContext(params, params.getLevel().getRandom());
        List<ItemStack> drops = new ArrayList<>();
        pools.forEach(pool -> pool.addRandomItems(drops::add, context));
        LootTableEvents.MODIFY_DROPS.invoker().modifyLootTableDrops(Holder.direct(this), context, drops);
        return drops;
    }
    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        public Builder withPool(LootPool.Builder pool) { pools.add(pool); return this; }
        public Builder modifyPools(Consumer<? super LootPool.Builder> modifier) { pools.forEach(modifier); return this; }
        public LootTable build() { return new LootTable(pools.stream().map(LootPool.Builder::build).toList()); }
    }
}
