// Stand-in for Minecraft: a box with a position, motion, yaw and fall distance, moved by its level's tick; with
// Fabric's attachments.
package net.minecraft.world.entity;

import java.util.*;
import net.fabricmc.fabric.api.attachment.v1.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public class Entity {
    public double yOld, fallDistance;
    public boolean hurtMarked, needsSync;
    private final Level level;
    private final float width, height;
    private final RandomSource random = RandomSource.create();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround, removed;
    public Entity(Level level, float width, float height) { this.level = level; this.width = width; this.height = height; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public BlockPos blockPosition() { return new BlockPos(Mth.floor(x), Mth.floor(y), Mth.floor(z)); }
    public AABB getBoundingBox() { return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public boolean onGround() { return onGround; }
    public void resetFallDistance() { fallDistance = 0; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    // Level: the stand-in's entities have no pitch.
    public Vec3 getLookAngle() { return new Vec3(Math.sin(Math.toRadians(-yRot)), 0, Math.cos(Math.toRadians(-yRot))); }
    public RandomSource getRandom() { return random; }
    public double getRandomX(double scale) { return x + width * (2 * random.nextDouble() - 1) * scale; }
    public double getRandomZ(double scale) { return z + width * (2 * random.nextDouble() - 1) * scale; }
    public boolean isSpectator() { return false; }
    public boolean isAlive() { return !removed; }
    /**
     * Always false in this stub, unlike vanilla, where crouching follows the entity's pose.
     */
    public boolean isCrouching() { return false; }
    public void discard() { removed = true; level.entities.remove(this); }
    // Moves by the motion, landing on the first block below that has a collision shape; horizontal collisions are left out.
    public void tick() {
        // Unlike vanilla, x and z motion is scaled by 0.91 each tick on the ground as in the air,
        // so block slipperiness and ground friction play no part.
        yOld = y;
        double newY = y + deltaMovement.y;
        var box = getBoundingBox();
        onGround = false;
        for (int blockY = Mth.floor(y) - 1; deltaMovement.y <= 0 && !onGround && blockY >= Mth.floor(newY - 1.0E-7); blockY--) {
            for (var pos : BlockPos.betweenClosed(Mth.floor(box.minX), blockY, Mth.floor(box.minZ), Mth.floor(box.maxX), blockY, Mth.floor(box.maxZ))) {
                onGround |= !level.getBlockState(pos).getCollisionShape(level, pos, CollisionContext.of(this)).isEmpty();
            }
            if (onGround) newY = blockY + 1;
        }
        fallDistance += Math.max(0, y - newY);
        setPos(x + deltaMovement.x, newY, z + deltaMovement.z);
        if (onGround) { causeFallDamage(fallDistance); fallDistance = 0; }
        deltaMovement = new Vec3(deltaMovement.x * 0.91, onGround ? 0 : (deltaMovement.y - 0.08) * 0.98, deltaMovement.z * 0.91);
    }
    protected void causeFallDamage(double fallDistance) { }
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }
    public <A> A getAttachedOrCreate(AttachmentType<A> type) { return (A) attachments.computeIfAbsent(type, key -> type.initializer().get()); }
    public <A> A setAttached(AttachmentType<A> type, A value) { return (A) attachments.put(type, value); }
    public <A> A removeAttached(AttachmentType<A> type) { return (A) attachments.remove(type); }
}
