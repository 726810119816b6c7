// Stand-in for Minecraft.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;
import java.util.*;
import net.minecraft.client.renderer.rendertype.*;
import net.minecraft.world.phys.shapes.*;

public class SubmitNodeCollector {
    public final List<VoxelShape> outlines = new ArrayList<>();
    public void submitShapeOutline(PoseStack poseStack, VoxelShape shape, RenderType renderType, int color, float width, boolean afterTerrain) {
        // Records the translated shape; render type, color and width are ignored.
        outlines.add(shape.move(poseStack.translation().x, poseStack.translation().y, poseStack.translation().z));
    }
}
