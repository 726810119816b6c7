// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class LivingEntity extends Entity {
    private float health = 20;
    public LivingEntity(Level level, float width, float height) { super(level, width, height); }
    public float getHealth() { return health; }
    /**
     * This stub ignores the attributes and armour that vanilla applies to fall damage.
     */
    protected void causeFallDamage(double fallDistance) { if (!level().isClientSide() && fallDistance > 3) health -= (float) Math.ceil(fallDistance - 3); }
}
