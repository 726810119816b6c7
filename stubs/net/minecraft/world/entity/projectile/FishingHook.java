// Stand-in for Minecraft.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import org.spongepowered.asm.mixin.*;

public class FishingHook extends Entity {
    private final Player owner;
    // Set when the bobber hooks an entity.
    public Entity hookedIn;
    public FishingHook(Player player, Level level, int luck, int lureSpeed) { super(level, 0.25F, 0.25F); owner = player; player.fishing = this; }
    public Player getPlayerOwner() { return owner; }
    public Entity getHookedIn() { return hookedIn; }
    public int retrieve(ItemStack rod) {
        var callback = Mixins.<Integer>head(this, "retrieve", rod);
        if (callback.isCancelled()) return callback.getReturnValue();
        discard();
        owner.fishing = null;
        // Unlike vanilla, this stub pulls nothing and catches no fish, and a hooked item entity
        // gives 5 rather than 3.
        return hookedIn != null ? 5 : onGround() ? 2 : 0;
    }
}
