// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.*;

public class ItemCooldowns {
    private final Map<Item, Integer> cooldowns = new HashMap<>();
    public boolean isOnCooldown(ItemStack stack) { return cooldowns.containsKey(stack.getItem()); }
    public void addCooldown(ItemStack stack, int ticks) { if (ticks > 0) cooldowns.put(stack.getItem(), ticks); }
    public void tick() { cooldowns.replaceAll((item, ticks) -> ticks - 1); cooldowns.values().removeIf(ticks -> ticks <= 0); }
}
