// Stand-in for Minecraft: submits the block outline, after the HEAD injections of the Mixin stand-in; the client creates
// it through Mixins.create, so that it implements its accessors.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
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
        // The vanilla outline, without its move to the camera.
        if (!Mixins.head(this, "submitBlockOutline", poseStack, submitNodeCollector, levelRenderState).isCancelled() && state != null) {
            submitHitOutline(poseStack, submitNodeCollector, RenderTypes.lines(), state, 0x66000000, 1, state.isTranslucent());
        }
    }
    private void submitHitOutline(PoseStack poseStack, SubmitNodeCollector collector, RenderType renderType, BlockOutlineRenderState state, int color, float width, boolean afterTerrain) {
        collector.submitShapeOutline(poseStack, state.shape(), renderType, color, width, afterTerrain);
    }
}
