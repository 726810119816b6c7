/*
 * Hooks the level renderer's block-outline submission at its start and hands the pose stack,
 * collector and render state to the mod's block-breaker renderer. When that call returns true the
 * vanilla outline code is skipped; otherwise vanilla runs as usual.
 */
package dev.zalranix.instrumentum.mixin;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zalranix.instrumentum.client.BlockBreakerRenderer;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.LevelRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LevelRenderer.class)
public abstract class LevelRendererMixin {
    // A block breaker's outline replaces the vanilla one.
    @Inject(method = "submitBlockOutline", at = @At("HEAD"), cancellable = true)
    private void injectSubmitBlockOutline(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, LevelRenderState levelRenderState, CallbackInfo ci) {
        if (BlockBreakerRenderer.submitBlockOutline(poseStack, submitNodeCollector, levelRenderState)) {
            // Cancelling at HEAD skips the whole vanilla body.
            ci.cancel();
        }
    }
}
