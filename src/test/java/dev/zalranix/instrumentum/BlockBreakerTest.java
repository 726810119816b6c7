package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.TestWorld.OBSIDIAN;
import static dev.zalranix.instrumentum.TestWorld.ORE;
import static dev.zalranix.instrumentum.TestWorld.PICKAXE;
import static dev.zalranix.instrumentum.TestWorld.STONE;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

class BlockBreakerTest {
    private static final BlockPos TARGET = new BlockPos(5, 2, 0);

    private final ServerLevel level = TestWorld.serverLevel();

    // A wall at x 5, seen by a player looking along +x; the block under the crosshair is at its middle.
    private static void buildWall(Level level) {
        TestWorld.fill(level, STONE, 5, 0, -2, 5, 4, 2);
        level.setBlockAndUpdate(TARGET.offset(0, 1, 1), OBSIDIAN.defaultBlockState());
        level.removeBlock(TARGET.offset(0, -1, -1), false);
    }

    private static <T extends Player> T lookAtWall(T player) {
        player.setPos(0.5, 1, 0.5);
        player.setYRot(-90);
        return player;
    }

    private long count(Level level) {
        return BlockPos.betweenClosed(5, 0, -2, 5, 4, 2).spliterator().estimateSize() > 0
                ? java.util.stream.StreamSupport.stream(BlockPos.betweenClosed(5, 0, -2, 5, 4, 2).spliterator(), false).filter(pos -> !level.getBlockState(pos).isAir()).count()
                : 0;
    }

    @Test
    void excavateBreaksTheFaceAroundTheBlock() {
        buildWall(level);
        ServerPlayer player = lookAtWall(TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.EXCAVATE, 1)));

        player.gameMode.destroyBlock(TARGET);

        // Of the 3x3 face, one block is air and one is obsidian, which the pickaxe can't harvest.
        assertEquals(25 - 1 - 7, count(level));
        assertTrue(level.getBlockState(TARGET.offset(0, 1, 1)).is(OBSIDIAN));
        assertEquals(7, level.entities.stream().filter(ItemEntity.class::isInstance).count());
        assertEquals(7, player.getMainHandItem().getDamageValue());
    }

    @Test
    void crouchingBreaksOneBlock() {
        buildWall(level);
        ServerPlayer player = lookAtWall(TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.EXCAVATE, 1)));
        player.setShiftKeyDown(true);

        player.gameMode.destroyBlock(TARGET);

        assertEquals(25 - 1 - 1, count(level));
    }

    @Test
    void veinMiningFollowsTheVeinThroughCornersUpToItsLimit() {
        // A diagonal vein of 60 ores, with stone beside its first block.
        for (int i = 0; i < 60; i++) {
            level.setBlockAndUpdate(new BlockPos(i, i, 0), ORE.defaultBlockState());
        }
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), STONE.defaultBlockState());
        ServerPlayer player = TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.VEIN_MINING, 1));

        player.gameMode.destroyBlock(BlockPos.betweenClosed(0, 0, 0, 0, 0, 0).iterator().next());

        for (int i = 0; i < 60; i++) {
            assertEquals(i >= 49, level.getBlockState(new BlockPos(i, i, 0)).is(ORE), "ore " + i);
        }
        assertTrue(level.getBlockState(new BlockPos(1, 0, 0)).is(STONE));
    }

    private static SubmitNodeCollector submitOutline(boolean crouching) {
        ClientLevel level = new ClientLevel();
        buildWall(level);
        Minecraft client = Minecraft.getInstance();
        client.player = lookAtWall(new LocalPlayer(level));
        client.player.getInventory().setItem(0, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.EXCAVATE, 1));
        client.player.setShiftKeyDown(crouching);
        LevelRenderState state = new LevelRenderState();
        state.blockOutlineRenderState = new BlockOutlineRenderState(TARGET, false, false, Shapes.block());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        client.levelRenderer.submitFeatures(new PoseStack(), collector, state);
        return collector;
    }

    @Test
    void outlineCoversEveryBlockThatWouldBreak() {
        SubmitNodeCollector collector = submitOutline(false);

        // One shape, in place of the vanilla outline, without the air and the obsidian.
        assertEquals(1, collector.outlines.size());
        VoxelShape outline = collector.outlines.get(0);
        assertEquals(7, outline.toAabbs().size());
        assertTrue(outline.toAabbs().stream().noneMatch(box -> box.intersects(new AABB(5.1, 3.1, 1.1, 5.9, 3.9, 1.9))));
        assertTrue(outline.toAabbs().stream().anyMatch(box -> box.intersects(new AABB(5.1, 1.1, 1.1, 5.9, 1.9, 1.9))));
    }

    @Test
    void crouchingDrawsThePlainOutline() {
        SubmitNodeCollector collector = submitOutline(true);

        assertEquals(1, collector.outlines.size());
        assertEquals(1, collector.outlines.get(0).toAabbs().size());
    }
}
