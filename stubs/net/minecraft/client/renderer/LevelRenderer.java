// Stand-in for Minecraft: submits the block outline, after the HEAD injections of the Mixin stand-in; the client creates
// it through Mixins.create, so that it implements its accessors.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.client.renderer.state.level.*;
import org.spongepowered.asm.mixin.*;

public class LevelRenderer {
    // Stand-in for the frame's submission of features, of which the block outline is the one kept.
    public void submitFeatures(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, LevelRenderState levelRenderState) {
        submitBlockOutline(poseStack, submitNodeCollector, levelRenderState);
    }
    private void submitBlockOutline(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, LevelRenderState levelRenderState) {
        var state = levelRenderState.blockOutlineRenderState;
        if (Mixins.head(this, "submitBlockOutline", poseStack, submitNodeCollector, levelRenderState).isCancelled() || state == null) return;
        var camera = levelRenderState.cameraRenderState.pos;
        poseStack.pushPose();
        poseStack.translate(state.pos().getX() - camera.x, state.pos().getY() - camera.y, state.pos().getZ() - camera.z);
        submitHitOutline(poseStack, submitNodeCollector, RenderTypes.lines(), state, 0x66000000,
                Minecraft.getInstance().gameRenderer.gameRenderState().windowRenderState.appropriateLineWidth, state.isTranslucent());
        poseStack.popPose();
    }
    private void submitHitOutline(PoseStack poseStack, SubmitNodeCollector collector, RenderType renderType, BlockOutlineRenderState state, int color, float width, boolean afterTerrain) {
        collector.submitShapeOutline(poseStack, state.shape(), renderType, color, width, afterTerrain);
    }
}
