// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.*;

/**
 * of ignores the entity, unlike Minecraft.
 */
public interface CollisionContext {
    static CollisionContext of(Entity entity) { return new CollisionContext() { }; }
}
