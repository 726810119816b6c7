// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import java.util.function.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.functions.*;

/**
 * Only enchant-randomly functions can be applied, and entries lack Minecraft's quality and
 * conditions.
 */
public abstract class LootPoolSingletonContainer {
    public static class Builder<T extends Builder<T>> {
        private final Item item;
        private final List<EnchantRandomlyFunction> functions = new ArrayList<>();
        private int weight = 1;
        public Builder(Item item) { this.item = item; }
        public int getWeight() { return weight; }
        public T setWeight(int weight) { this.weight = weight; return (T) this; }
        public T apply(EnchantRandomlyFunction.Builder function) { functions.add(function.build()); return (T) this; }
        public void createItemStack(Consumer<ItemStack> output, LootContext context) {
            var stack = new ItemStack(item);
            for (var function : functions) stack = function.apply(stack, context);
            output.accept(stack);
        }
    }
}
