// Stand-in for Minecraft.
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
        var cameraPos = levelRenderState.cameraRenderState.pos;
        poseStack.pushPose();
        poseStack.translate(state.pos().getX() - cameraPos.x, state.pos().getY() - cameraPos.y, state.pos().getZ() - cameraPos.z);
        submitHitOutline(poseStack, submitNodeCollector, RenderTypes.lines(), state, 0x66000000,
                Minecraft.getInstance().gameRenderer.gameRenderState().windowRenderState.appropriateLineWidth, state.isTranslucent());
        poseStack.popPose();
    }
    private void submitHitOutline(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, RenderType renderType, BlockOutlineRenderState state,
                                  int color, float width, boolean afterTerrain) {
        submitNodeCollector.submitShapeOutline(poseStack, state.shape(), renderType, color, width, afterTerrain);
    }
}
