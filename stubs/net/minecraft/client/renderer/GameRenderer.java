// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.minecraft.client.renderer.state.*;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final GameRenderState gameRenderState = new GameRenderState();
    public Camera mainCamera() { return mainCamera; }
    public GameRenderState gameRenderState() { return gameRenderState; }
}
