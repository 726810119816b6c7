// Stand-in for Minecraft: a camera at the origin that sees a box around it.
package net.minecraft.client;

import net.minecraft.client.renderer.culling.*;
import net.minecraft.world.phys.*;

public class Camera {
    public Vec3 position() { return Vec3.ZERO; }
    public Frustum getCullFrustum() { return new Frustum(new AABB(-64, -64, -64, 64, 64, 64)); }
}
