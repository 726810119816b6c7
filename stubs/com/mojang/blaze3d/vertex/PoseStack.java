// Stand-in for Minecraft (Blaze3D).
package com.mojang.blaze3d.vertex;

import java.util.*;
import net.minecraft.world.phys.*;

public class PoseStack {
    private final Deque<Vec3> poses = new ArrayDeque<>(List.of(Vec3.ZERO));
    public void pushPose() { poses.push(poses.peek()); }
    public void popPose() { poses.pop(); }
    public void translate(double x, double y, double z) { poses.push(poses.pop().add(x, y, z)); }
    // Stand-in: the current translation, where vanilla keeps a matrix.
    public Vec3 translation() { return poses.peek(); }
}
