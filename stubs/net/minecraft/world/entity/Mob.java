// Stand-in for Minecraft.
package net.minecraft.world.entity;

import net.minecraft.world.level.*;

public class Mob extends LivingEntity {
    public boolean noAi;
    public Mob(Level level, float width, float height) { super(level, width, height); }
    public boolean isNoAi() { return noAi; }
}
