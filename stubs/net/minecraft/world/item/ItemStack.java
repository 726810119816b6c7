// Stand-in for Minecraft: an item, a count and enchantments.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.world.item.component.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.state.*;

public final class ItemStack {
    /**
     * This stub's empty stack has a null item, where vanilla's empty stack holds air.
     */
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
    private int count;
    public ItemStack(Item item) { this(item, 1); }
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public Item getItem() { return item; }
    public boolean is(Item item) { return this.item == item; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    private Tool tool() { return isEmpty() ? null : item.get(DataComponents.TOOL); }
    public boolean isCorrectToolForDrops(BlockState state) { return tool() != null && tool().isCorrectForDrops(state); }
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.merge(enchantment, level, Math::max); }
    // Stand-in: the enchantments with their levels, where vanilla keeps an ItemEnchantments component.
    public Map<Holder<Enchantment>, Integer> getEnchantments() { return enchantments; }
    public ItemStack copyWithCount(int count) {
        var copy = new ItemStack(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
    /**
     * Unlike vanilla, copying an empty stack gives a new object rather than EMPTY.
     */
    public ItemStack copy() { return copyWithCount(count); }
}
