// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.*;

/**
 * Empty default options leave the stack unchanged and choices skip compatibility checks;
 * Minecraft's default picks among compatible enchantments.
 */
public record EnchantRandomlyFunction(HolderSet<Enchantment> options) implements BiFunction<ItemStack, LootContext, ItemStack> {
    public ItemStack apply(ItemStack stack, LootContext context) {
        var enchantments = options.contents();
        if (enchantments.isEmpty()) return stack;
        var enchantment = enchantments.get(context.getRandom().nextInt(enchantments.size()));
        var result = stack.is(Items.BOOK) ? new ItemStack(Items.ENCHANTED_BOOK, stack.getCount()) : stack;
        result.enchant(enchantment, 1 + context.getRandom().nextInt(enchantment.value().definition().maxLevel()));
        return result;
    }
    public static class Builder {
        private HolderSet<Enchantment> options = HolderSet.direct();
        public Builder withOneOf(HolderSet<Enchantment> options) { this.options = options; return this; }
        public EnchantRandomlyFunction build() { return new EnchantRandomlyFunction(options); }
    }
}
