// Stand-in for Minecraft.
package net.minecraft.client.renderer.state.level;

import net.minecraft.world.phys.*;

public class LevelRenderState {
    public final CameraRenderState cameraRenderState = new CameraRenderState();
    public BlockOutlineRenderState blockOutlineRenderState;
    public static class CameraRenderState {
        public Vec3 pos = Vec3.ZERO;
    }
}
