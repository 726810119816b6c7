/*
 * On the client, spawns particles at the feet of living entities that have fall-damage immunity
 * and are not rising. A handler that runs after each client level tick walks the entities held for
 * rendering and skips those FallDamageImmunity marks as non-ticking. For each remaining entity
 * that is immune, not moving up, has the attachment, is on screen and has a particle
 * configuration, it emits up to maxAmount particles.
 */
package dev.zalranix.instrumentum.client;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes;
import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.extract.LevelExtractor;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

@Environment(EnvType.CLIENT)
public final class FallDamageImmunityRenderer {
    private FallDamageImmunityRenderer() {
    }

    /**
     * Must be called once; each extra registration would run the handler again and double the
     * particles every tick.
     */
    public static void bootstrap() {
        Instrumentum.bootstrapLog("Fall Damage Immunity Renderer");

        ClientTickEvents.END_LEVEL_TICK.register(FallDamageImmunityRenderer::onLevelTick);
    }

    private static void onLevelTick(ClientLevel clientLevel) {
        for (Entity entity : clientLevel.entitiesForRendering()) {
            if (entity instanceof LivingEntity livingEntity && !FallDamageImmunity.isNonTickingEntity(livingEntity)) {
                onLivingEntityTick(livingEntity);
            }
        }
    }

    private static void onLivingEntityTick(LivingEntity livingEntity) {
        if (!FallDamageImmunity.isImmune(livingEntity)) {
            return;
        }

        // Skip entities that are moving upward
        if (livingEntity.getY() - livingEntity.yOld >= Mth.EPSILON) {
            return;
        }

        // isImmune has already passed, but the attachment can still be missing on this client, so
        // it is null-checked before use.
        FallDamageImmunity fallDamageImmunity = livingEntity.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);
        if (fallDamageImmunity == null) {
            return;
        }

        // Uses the renderer's own frustum and camera-position check, so entities the camera would
        // not draw get no particles.
        if (!isVisible(livingEntity)) {
            return;
        }

        // An empty configuration means immunity with no particle effect.
        fallDamageImmunity.getParticleConfiguration().ifPresent(
                particleConfiguration -> addParticles(livingEntity, particleConfiguration)
        );
    }

    private static boolean isVisible(Entity entity) {
        Minecraft minecraft = Minecraft.getInstance();
        LevelExtractor levelExtractor = minecraft.levelExtractor;

        GameRenderer gameRenderer = minecraft.gameRenderer;
        Camera camera = gameRenderer.mainCamera();

        Frustum cullFrustum = camera.getCullFrustum();
        Vec3 cameraPosition = camera.position();

        double cameraX = cameraPosition.x();
        double cameraY = cameraPosition.y();
        double cameraZ = cameraPosition.z();

        return levelExtractor.isEntityVisible(entity, cullFrustum, cameraX, cameraY, cameraZ);
    }

    private static void addParticles(LivingEntity livingEntity, ParticleConfiguration particleConfiguration) {
        RandomSource random = livingEntity.getRandom();
        Level level = livingEntity.level();

        // Each of the maxAmount attempts is dropped on a coin flip. For example, maxAmount 8 gives
        // between 0 and 8 particles, about 4 on average.
        for (int i = 0; i < particleConfiguration.maxAmount(); i++) {
            if (random.nextBoolean()) {
                continue;
            }

            // Each particle gets a small random horizontal drift and no vertical speed. Its
            // position is spread over the entity's width at foot height.
            double xDelta = random.nextGaussian() * 0.02D;
            double zDelta = random.nextGaussian() * 0.02D;

            level.addParticle(
                    particleConfiguration.particle(),
                    livingEntity.getRandomX(1.0),
                    livingEntity.getY(),
                    livingEntity.getRandomZ(1.0),
                    xDelta,
                    0.0D,
                    zDelta
            );
        }
    }
}
