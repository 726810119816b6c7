// Stand-in for Minecraft, with its render state nested.
package net.minecraft.client.renderer;

import net.minecraft.client.*;

public record GameRenderer(Camera mainCamera, GameRenderState gameRenderState) {
    public static class GameRenderState {
        public final WindowRenderState windowRenderState = new WindowRenderState();
    }
    public static class WindowRenderState {
        public float appropriateLineWidth = 2.5F;
    }
}
