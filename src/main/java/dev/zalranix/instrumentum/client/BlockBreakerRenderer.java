/*
 * Draws one merged outline around all the blocks a block-breaker tool would break, instead of the
 * single targeted block. The public entry takes this frame's outline state and looks up a
 * BlockBreaker for the local player at the targeted position. It resolves the positions that
 * breaker covers and merges the harvestable ones into one shape, offset from the crosshair block.
 * It then submits that shape through the level renderer's hit-outline accessor. The boolean result
 * tells whether a merged outline was submitted.
 */
package dev.zalranix.instrumentum.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zalranix.instrumentum.enchantment.handler.breaker.BlockBreaker;
import dev.zalranix.instrumentum.mixin.accessor.LevelRendererAccessor;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

@Environment(EnvType.CLIENT)
public final class BlockBreakerRenderer {
    private BlockBreakerRenderer() {
    }

    /**
     * Returns false when there is no local player, no targeted-block outline this frame, or no
     * BlockBreaker for that position.
     */
    public static boolean submitBlockOutline(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            LevelRenderState levelRenderState
    ) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer localPlayer = client.player;
        if (localPlayer == null) {
            return false;
        }

        BlockOutlineRenderState blockOutlineRenderState = levelRenderState.blockOutlineRenderState;
        if (blockOutlineRenderState == null) {
            return false;
        }

        BlockPos pos = blockOutlineRenderState.pos();

        return BlockBreaker.getBlockBreaker(localPlayer, pos).map(
                blockBreaker -> submitBlockOutline(
                        pos,
                        localPlayer,
                        blockBreaker,
                        poseStack,
                        submitNodeCollector,
                        levelRenderState,
                        blockOutlineRenderState
                )
        ).orElse(false);
    }

    /**
     * Crouching players get false. So does a resolved list of zero or one position, since a merged
     * outline would add nothing to the single block.
     */
    private static boolean submitBlockOutline(
            BlockPos crosshairPos,
            LocalPlayer localPlayer,
            BlockBreaker blockBreaker,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            LevelRenderState levelRenderState,
            BlockOutlineRenderState blockOutlineRenderState
    ) {
        if (localPlayer.isCrouching()) {
            return false;
        }

        Level level = localPlayer.level();
        List<BlockPos> positions = blockBreaker.resolvePositions(level, localPlayer);

        if (positions.size() <= 1) {
            return false;
        }

        return submitBlockOutline(
                positions,
                level,
                crosshairPos,
                localPlayer,
                poseStack,
                submitNodeCollector,
                levelRenderState,
                blockOutlineRenderState
        );
    }

    private static boolean submitBlockOutline(
            List<BlockPos> positions,
            Level level,
            BlockPos crosshairPos,
            LocalPlayer localPlayer,
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            LevelRenderState levelRenderState,
            BlockOutlineRenderState blockOutlineRenderState
    ) {
        // The shape starts empty and grows by union. The count is kept separately because the
        // shape alone does not tell how many blocks were merged.
        VoxelShape outlineShape = Shapes.empty();
        int outlinedBlockCount = 0;

        // Merge every breakable block into one shape relative to the crosshair block
        for (BlockPos position : positions) {
            BlockState blockState = level.getBlockState(position);
            // Air, and blocks the player cannot harvest with the held tool, are left out of the
            // outline.
            if (blockState.isAir() || !localPlayer.hasCorrectToolForDrops(blockState)) {
                continue;
            }

            // Offsets are relative to crosshairPos because the outline is later drawn at that
            // block. For example, a block at (10,65,3) with the crosshair at (10,64,3) becomes a
            // unit cube moved by (0,1,0).
            BlockPos offset = position.subtract(crosshairPos);
            outlineShape = Shapes.or(outlineShape, Shapes.block().move(offset));
            outlinedBlockCount++;
        }

        // If filtering leaves at most one block, the result would match the plain outline, so
        // false is returned.
        if (outlinedBlockCount <= 1) {
            return false;
        }

        // Keeps the original translucency and high-contrast flags but swaps in the merged shape,
        // anchored at the crosshair block.
        BlockOutlineRenderState breakerOutlineRenderState = new BlockOutlineRenderState(
                crosshairPos,
                blockOutlineRenderState.isTranslucent(),
                blockOutlineRenderState.highContrast(),
                outlineShape
        );

        submitBlockOutline(poseStack, submitNodeCollector, levelRenderState, breakerOutlineRenderState);
        return true;
    }

    private static void submitBlockOutline(
            PoseStack poseStack,
            SubmitNodeCollector submitNodeCollector,
            LevelRenderState levelRenderState,
            BlockOutlineRenderState blockOutlineRenderState
    ) {
        Minecraft client = Minecraft.getInstance();
        Vec3 cameraPos = levelRenderState.cameraRenderState.pos;
        BlockPos pos = blockOutlineRenderState.pos();
        LevelRendererAccessor levelRendererAccessor = (LevelRendererAccessor) client.levelRenderer;

        poseStack.pushPose();
        // Moves the origin from the camera to the crosshair block so the block-relative offsets
        // land in world space. For example, block x 10 with camera x 8.5 translates by 1.5.
        poseStack.translate(pos.getX() - cameraPos.x, pos.getY() - cameraPos.y, pos.getZ() - cameraPos.z);

        // The finally block restores the pose stack even if the submit throws, so pushes and pops
        // stay balanced for the rest of the frame.
        try {
            levelRendererAccessor.instrumentum$submitHitOutline(
                    poseStack,
                    submitNodeCollector,
                    RenderTypes.lines(),
                    blockOutlineRenderState,
                    -1,
                    client.gameRenderer.gameRenderState().windowRenderState.appropriateLineWidth,
                    blockOutlineRenderState.isTranslucent()
            );
        } finally {
            poseStack.popPose();
        }
    }
}
