// Stand-in for Minecraft.
package net.minecraft.client.renderer.state;

public class GameRenderState {
    public final WindowRenderState windowRenderState = new WindowRenderState();
    public static class WindowRenderState {
        public float appropriateLineWidth = 2.5F;
    }
}
