/*
 * Exposes LevelRenderer's submitHitOutline so that other code can queue a block outline with its
 * own color, line width and transparency, by casting a LevelRenderer to this interface.
 */
package dev.zalranix.instrumentum.mixin.accessor;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(LevelRenderer.class)
public interface LevelRendererAccessor {
    /**
     * The annotation names the target method, so the prefixed name here is free to differ, and the
     * arguments are passed straight through.
     */
    @Invoker("submitHitOutline")
    public void instrumentum$submitHitOutline(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, RenderType renderType, BlockOutlineRenderState blockOutlineRenderState, int color, float lineWidth, boolean transparent);
}
