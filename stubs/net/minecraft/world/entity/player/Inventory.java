// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.*;

public class Inventory {
    private final ItemStack[] items = new ItemStack[36];
    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack getSelectedItem() { return items[0]; }
    // Fills stacks of the same item first, then empty slots; the stack keeps what did not fit.
    public boolean add(ItemStack stack) {
        for (var slot : items) {
            int moved = ItemStack.isSameItemSameComponents(slot, stack) ? Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount()) : 0;
            slot.grow(moved);
            stack.shrink(moved);
        }
        for (int slot = 0; slot < items.length && !stack.isEmpty(); slot++) {
            if (items[slot].isEmpty()) {
                items[slot] = stack.copy();
                stack.setCount(0);
            }
        }
        return stack.isEmpty();
    }
}
