// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.providers.number.*;

/**
 * Rolls are a fixed constant and entries carry only weights, with no conditions, functions, bonus
 * rolls or luck-adjusted quality as in Minecraft.
 */
public record LootPool(List<LootPoolSingletonContainer.Builder<?>> entries, ConstantValue rolls) {
    public static Builder lootPool() { return new Builder(); }
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        int totalWeight = entries.stream().mapToInt(LootPoolSingletonContainer.Builder::getWeight).sum();
        for (int roll = 0; roll < rolls.value() && totalWeight > 0; roll++) {
            int pick = context.getRandom().nextInt(totalWeight);
            for (var entry : entries) {
                if ((pick -= entry.getWeight()) < 0) { entry.createItemStack(output, context); break; }
            }
        }
    }
    public static class Builder {
        private final List<LootPoolSingletonContainer.Builder<?>> entries = new ArrayList<>();
        private ConstantValue rolls = ConstantValue.exactly(1);
        public Builder setRolls(ConstantValue rolls) { this.rolls = rolls; return this; }
        public Builder add(LootPoolSingletonContainer.Builder<?> entry) { entries.add(entry); return this; }
        public LootPool build() { return new LootPool(List.copyOf(entries), rolls); }
    }
}
