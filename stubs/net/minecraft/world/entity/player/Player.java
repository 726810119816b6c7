// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.projectile.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;

public class Player extends LivingEntity {
    public FishingHook fishing;
    private final Inventory inventory = new Inventory();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public Player(Level level) { super(level, 0.6F, 1.8F); }
    public Inventory getInventory() { return inventory; }
    public ItemCooldowns getCooldowns() { return cooldowns; }
    /**
     * Always slot 0 in this stub, where vanilla follows the selected hotbar slot.
     */
    public ItemStack getMainHandItem() { return inventory.getSelectedItem(); }
    public boolean hasCorrectToolForDrops(BlockState state) { return !state.requiresCorrectToolForDrops() || getMainHandItem().isCorrectToolForDrops(state); }
    public void tick() { super.tick(); cooldowns.tick(); }
}
