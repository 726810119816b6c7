// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.renderer.culling.*;
import net.minecraft.world.phys.*;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private Frustum cullFrustum = new Frustum(new AABB(-64, -64, -64, 64, 64, 64));
    public Vec3 position() { return position; }
    public Frustum getCullFrustum() { return cullFrustum; }
    // Stand-in: places the camera, where vanilla follows an entity and builds the frustum from matrices.
    public void setup(Vec3 position, Frustum cullFrustum) { this.position = position; this.cullFrustum = cullFrustum; }
}
