// Stand-in for Minecraft.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.*;

public record Frustum(AABB view) {
    /**
     * Box overlap only, not Minecraft's plane frustum test.
     */
    public boolean isVisible(AABB box) { return view.intersects(box); }
}
