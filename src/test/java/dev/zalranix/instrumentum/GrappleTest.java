package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.TestWorld.ROD;
import static dev.zalranix.instrumentum.TestWorld.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;
import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;
import dev.zalranix.instrumentum.sound.InstrumentumSoundEvents;

import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class GrappleTest {
    private final ServerLevel level = TestWorld.serverLevel();

    // A player on a floor at y 1 whose bobber sits against a wall at x 5.
    private ServerPlayer cast(ItemStack rod, double hookX) {
        TestWorld.fill(level, STONE, -2, 0, -2, 8, 0, 2);
        TestWorld.fill(level, STONE, 5, 1, -2, 5, 4, 2);
        ServerPlayer player = TestWorld.player(level, rod);
        player.setPos(0.5, 1, 0.5);
        new FishingHook(player, level, 0, 0).setPos(hookX, 2, 0.5);
        return player;
    }

    private static void tick(ServerLevel level, int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick(() -> true);
        }
    }

    @Test
    void retrievingABobberAgainstABlockPullsThePlayer() {
        ItemStack rod = TestWorld.enchanted(ROD, InstrumentumEnchantments.GRAPPLE, 1);
        ServerPlayer player = cast(rod, 4.85);

        player.fishing.retrieve(rod);

        double distance = Math.sqrt(4.35 * 4.35 + 1);
        assertEquals(4.35 / distance * 1.4, player.getDeltaMovement().x(), 1.0E-4);
        assertEquals(1 / distance * 1.4 * 1.35, player.getDeltaMovement().y(), 1.0E-4);
        assertEquals(List.of(InstrumentumSoundEvents.FISHING_BOBBER_GRAPPLE), level.sounds);
        assertTrue(FallDamageImmunity.isImmune(player));
        assertEquals(ParticleTypes.CLOUD, player.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY).getParticleConfiguration().orElseThrow().particle());
        tick(level, 89);
        assertTrue(player.getCooldowns().isOnCooldown(rod));
        tick(level, 1);
        assertFalse(player.getCooldowns().isOnCooldown(rod));
    }

    @Test
    void noPullOnCooldownInWaterTouchingNothingOrWithoutGrapple() {
        ItemStack rod = TestWorld.enchanted(ROD, InstrumentumEnchantments.GRAPPLE, 1);
        ServerPlayer player = cast(rod, 4.85);
        player.getCooldowns().addCooldown(rod, 10);
        player.fishing.retrieve(rod);
        assertEquals(0, player.getDeltaMovement().x());

        player = cast(rod, 2.5);
        player.fishing.retrieve(rod);
        assertEquals(0, player.getDeltaMovement().x());

        player = cast(rod, 4.85);
        level.setBlockAndUpdate(new BlockPos(4, 2, 0), Blocks.WATER.defaultBlockState());
        player.fishing.retrieve(rod);
        assertEquals(0, player.getDeltaMovement().x());

        player = cast(new ItemStack(ROD), 4.85);
        player.fishing.retrieve(player.getMainHandItem());
        assertEquals(0, player.getDeltaMovement().x());
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void immunityClearsFallDistanceUntilOneTickAfterLanding() {
        TestWorld.fill(level, STONE, -2, 0, -2, 2, 0, 2);
        ServerPlayer immune = TestWorld.player(level, ItemStack.EMPTY);
        ServerPlayer other = TestWorld.player(level, ItemStack.EMPTY);
        immune.setPos(0.5, 21, 0.5);
        other.setPos(-0.5, 21, -0.5);
        FallDamageImmunity.makeImmune(immune, null);

        while (!immune.onGround()) {
            assertTrue(FallDamageImmunity.isImmune(immune));
            tick(level, 1);
        }

        assertEquals(20, immune.getHealth());
        assertTrue(other.getHealth() < 20);
        assertTrue(FallDamageImmunity.isImmune(immune));
        tick(level, 1);
        assertFalse(FallDamageImmunity.isImmune(immune));
        tick(level, 1);
        assertNull(immune.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY));
    }

    @Test
    void fallingImmuneEntityInViewGetsParticles() {
        // The server's immunity reaches the client through the stream codec, as a sync does.
        ServerPlayer serverPlayer = TestWorld.player(level, ItemStack.EMPTY);
        FallDamageImmunity.makeImmune(serverPlayer, new ParticleConfiguration(ParticleTypes.CLOUD, 2));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FallDamageImmunity.STREAM_CODEC.encode(buffer, serverPlayer.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY));

        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        player.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, FallDamageImmunity.STREAM_CODEC.decode(buffer));
        Minecraft.getInstance().gameRenderer.mainCamera().setup(Vec3.ZERO, new Frustum(new AABB(-64, -64, -64, 64, 64, 64)));

        player.setDeltaMovement(new Vec3(0, 2, 0));
        for (int i = 0; i < 5; i++) {
            clientLevel.tick(() -> true);
        }
        assertTrue(clientLevel.particles.isEmpty());

        player.setPos(0, 200, 0);
        player.setDeltaMovement(new Vec3(0, -1, 0));
        for (int i = 0; i < 20; i++) {
            clientLevel.tick(() -> true);
        }
        assertTrue(clientLevel.particles.isEmpty());

        player.setPos(0, 10, 0);
        for (int i = 0; i < 20; i++) {
            clientLevel.tick(() -> true);
        }
        assertFalse(clientLevel.particles.isEmpty());
        assertTrue(clientLevel.particles.stream().allMatch(ParticleTypes.CLOUD::equals));
    }

    @Test
    void codecsGiveBackWhatTheyWereGiven() {
        ServerPlayer player = TestWorld.player(level, ItemStack.EMPTY);
        FallDamageImmunity.makeImmune(player, new ParticleConfiguration(ParticleTypes.CLOUD, 3));
        FallDamageImmunity immunity = player.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY);

        JsonObject json = FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, immunity).getOrThrow().getAsJsonObject();
        assertEquals(json, FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow()).getOrThrow());
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FallDamageImmunity.STREAM_CODEC.encode(buffer, immunity);
        assertEquals(json, FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, FallDamageImmunity.STREAM_CODEC.decode(buffer)).getOrThrow());

        // Stored data without its fields is not immune.
        player.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow());
        assertFalse(FallDamageImmunity.isImmune(player));
    }
}
