// Stand-in for Minecraft: the 36 main slots; the first is the one held.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelectedItem() { return items[0]; }
    // Fills a stack of the same item or an empty slot, slot by slot; the stack keeps what did not fit.
    public boolean add(ItemStack stack) {
        for (int slot = 0; slot < items.length && !stack.isEmpty(); slot++) {
            if (items[slot].isEmpty()) items[slot] = stack.copyWithCount(0);
            if (ItemStack.isSameItemSameComponents(items[slot], stack)) {
                int moved = Math.min(stack.getCount(), items[slot].getMaxStackSize() - items[slot].getCount());
                items[slot].setCount(items[slot].getCount() + moved);
                stack.shrink(moved);
            }
        }
        return stack.isEmpty();
    }
}
