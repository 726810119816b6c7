// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import net.minecraft.client.*;
import net.minecraft.client.renderer.state.*;

public record GameRenderer(Camera mainCamera, GameRenderState gameRenderState) {
}
