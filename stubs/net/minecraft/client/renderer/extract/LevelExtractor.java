// Stand-in for Minecraft.
package net.minecraft.client.renderer.extract;

import net.minecraft.client.renderer.culling.*;
import net.minecraft.world.entity.*;

public class LevelExtractor {
    public boolean isEntityVisible(Entity entity, Frustum frustum, double cameraX, double cameraY, double cameraZ) { return frustum.isVisible(entity.getBoundingBox()); }
}
