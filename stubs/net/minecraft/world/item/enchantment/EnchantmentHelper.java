// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.mojang.datafixers.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.*;

public interface EnchantmentHelper {
    static void runIterationOnItem(ItemStack stack, EnchantmentVisitor visitor) { stack.getEnchantments().forEach(visitor::accept); }
    static boolean has(ItemStack stack, DataComponentType<?> type) { return stack.getEnchantments().keySet().stream().anyMatch(enchantment -> enchantment.value().effects().containsKey(type)); }
    static <T> Pair<T, Integer> getHighestLevel(ItemStack stack, DataComponentType<T> type) {
        Pair<T, Integer> highest = null;
        for (var entry : stack.getEnchantments().entrySet()) {
            T value = (T) entry.getKey().value().effects().get(type);
            if (value != null && (highest == null || entry.getValue() > highest.getSecond())) highest = Pair.of(value, entry.getValue());
        }
        return highest;
    }
    public interface EnchantmentVisitor {
        void accept(Holder<Enchantment> enchantment, int level);
    }
}
