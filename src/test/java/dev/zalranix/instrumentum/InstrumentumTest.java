/*
 * Drives the mod's features in one JVM. A static block starts the launcher and builds an
 * enchantment registry from the mod's bootstrap, and every test gets a fresh server level with a
 * one-item loot table and a raw-iron smelting recipe, since JUnit creates an instance per test.
 * Helpers make enchanted stacks, players facing +x and a stone wall, and read drops back as item
 * entities, which the breaker, drop, grapple, immunity and loot tests then check.
 */
package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY;
import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.JsonOps;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;
import dev.zalranix.instrumentum.enchantment.handler.grapple.*;

import io.netty.buffer.Unpooled;

import java.util.*;

import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.state.level.*;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;

// The mod starts through the launcher. Stone and ore drop raw iron, which smelts to iron; the pickaxe harvests them.
class InstrumentumTest {
    private static final Item RAW_IRON = new Item(new Item.Properties());
    private static final Item IRON = new Item(new Item.Properties());
    private static final Block STONE = new Block(Block.Properties.of().requiresCorrectToolForDrops().overrideLootTable(Optional.of(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE)));
    private static final Block ORE = new Block(Block.Properties.of().requiresCorrectToolForDrops().overrideLootTable(Optional.of(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE)));
    /**
     * The pickaxe's rule leaves obsidian out, so the tool can't harvest it and the breakers skip
     * it.
     */
    private static final Block OBSIDIAN = new Block(Block.Properties.of().requiresCorrectToolForDrops());
    /**
     * Its only rule makes it the correct tool for stone and ore.
     */
    private static final Item PICKAXE = new Item(new Item.Properties().component(DataComponents.TOOL,
            new Tool(List.of(Tool.Rule.minesAndDrops(HolderSet.direct(Holder.direct(STONE), Holder.direct(ORE)), 6)), 1, 1, true)));
    private static final BlockPos CENTRE = new BlockPos(5, 2, 0);
    private static final HolderLookup.Provider REGISTRIES;

    static {
        try {
            // The launcher starts before REGISTRIES is built, since that build resolves against
            // BuiltInRegistries.
            KnotClient.main(new String[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        REGISTRIES = new RegistrySetBuilder().add(Registries.ENCHANTMENT, InstrumentumEnchantments::bootstrap)
                .build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
    }

    /**
     * This is an instance field, and JUnit creates a new instance per test method, so no test sees
     * another's blocks or entities.
     */
    private final ServerLevel level = new ServerLevel(REGISTRIES);

    InstrumentumTest() {
        // The table is registered under the key that stone and ore point to, with one pool holding
        // one raw-iron entry.
        level.loadLootTable(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE, LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(RAW_IRON))), LootTableSource.DATA_PACK);
        // This is the recipe Blaze looks up; its holder id is left null.
        level.recipeAccess().add(new RecipeHolder<>(null, new SmeltingRecipe(RAW_IRON, new ItemStack(IRON))));
    }

    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), 1);
        return stack;
    }

    /**
     * Yaw -90 points the look vector along +x, so excavate keeps x fixed and spans y and z, the
     * plane of the wall.
     */
    private ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.getInventory().setItem(0, held);
        player.setYRot(-90);
        level.addFreshEntity(player);
        return player;
    }

    // A wall at x 5, with obsidian over its centre and air under it.
    private static void wall(Level level) {
        // Fills 25 blocks, y 0 to 4 by z -2 to 2, before carving out the two exceptions.
        BlockPos.betweenClosed(5, 0, -2, 5, 4, 2).forEach(pos -> level.setBlockAndUpdate(pos, STONE.defaultBlockState()));
        level.removeBlock(CENTRE.offset(0, -1, 0), false);
        level.setBlockAndUpdate(CENTRE.offset(0, 1, 0), OBSIDIAN.defaultBlockState());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick(() -> true);
        }
    }

    private List<ItemStack> drops(ItemStack tool, BlockPos pos) {
        // Each call makes a fresh player and does one break through the server game mode.
        player(tool).gameMode.destroyBlock(pos);
        // Item entities are counted, so the size is the number of dropped stacks, not of items.
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem()).toList();
    }

    @Test
    void launcherRegistersTheModsContent() {
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Instrumentum.id("fishing_bobber_grapple")));
        assertEquals(10, BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.listElements().filter(holder -> holder.key().identifier().getNamespace().equals("instrumentum")).count());
    }

    @Test
    void retrievingABobberAgainstABlockPullsThePlayer() {
        wall(level);
        ItemStack rod = enchanted(Items.BOOK, GRAPPLE);
        ServerPlayer player = player(rod);
        player.setPos(0.5, 1, 0.5);
        // x 4.85 lies just short of the wall's face at x 5, so the bobber rests against a block.
        new FishingHook(player, level, 0, 0).setPos(4.85, 2.5, 0.5);
        // The expected upward speed is 1.5 / 4.601 * 1.4 * 1.35, about 0.616, where 4.601 is the
        // bobber's distance.
        player.fishing.retrieve(rod);

        // The bobber is 4.35 ahead and 1.5 up.
        assertEquals(1.5 / Math.hypot(4.35, 1.5) * 1.4 * 1.35, player.getDeltaMovement().y(), 1.0E-4);
        assertEquals(Instrumentum.id("fishing_bobber_grapple"), level.sounds.get(0).location());
        assertTrue(FallDamageImmunity.isImmune(player));
        // The rod is still cooling down 89 ticks after the pull.
        tick(89);
        assertTrue(player.getCooldowns().isOnCooldown(rod));
    }

    @Test
    void immunityClearsFallDistanceUntilOneTickAfterLanding() {
        level.setBlockAndUpdate(new BlockPos(0, 0, 0), STONE.defaultBlockState());
        ServerPlayer player = player(ItemStack.EMPTY);
        // A lone stone sits at the origin, and the player starts 20 blocks above its top face at y
        // 1.
        player.setPos(0.5, 21, 0.5);
        FallDamageImmunity.makeImmune(player, null);

        while (FallDamageImmunity.isImmune(player)) {
            tick(1);
        }
        // Health is still 20 after the 20-block drop.
        assertEquals(20, player.getHealth());
        tick(1);
        // One further tick removes the attachment entirely.
        assertNull(player.getAttached(FALL_DAMAGE_IMMUNITY));
    }

    @Test
    void fallingImmuneEntityInViewGetsParticles() {
        ServerPlayer serverPlayer = player(ItemStack.EMPTY);
        FallDamageImmunity.makeImmune(serverPlayer, new ParticleConfiguration(ParticleTypes.CLOUD, 2));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FallDamageImmunity.STREAM_CODEC.encode(buffer, serverPlayer.getAttached(FALL_DAMAGE_IMMUNITY));
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        // Synced through the stream codec, saved and loaded through the codec.
        player.setAttached(FALL_DAMAGE_IMMUNITY, FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE,
                FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, FallDamageImmunity.STREAM_CODEC.decode(buffer)).getOrThrow()).getOrThrow());

        // Falling out of the camera's view, then in view.
        for (int y : new int[] {100, 10}) {
            // The out-of-view height runs first because particles accumulate in the list; checking
            // y 100 second would see those from y 10.
            player.setPos(0, y, 0);
            for (int i = 0; i < 9; i++) {
                clientLevel.tick(() -> true);
            }
            assertEquals(y == 10, clientLevel.particles.contains(ParticleTypes.CLOUD));
        }
    }

    @Test
    void excavateBreaksTheFaceThatTheToolCanHarvest() {
        wall(level);

        // The 3 by 3 square spans y 1 to 3 and z -1 to 1: 9 cells, less the air below the centre
        // and the obsidian above it, leaves 7.
        assertEquals(7, drops(enchanted(PICKAXE, EXCAVATE), CENTRE).size());
        assertTrue(level.getBlockState(CENTRE.offset(0, 1, 0)).is(OBSIDIAN));
    }

    @Test
    void veinMiningFollowsTheVeinThroughCornersUpToItsLimit() {
        for (int i = 0; i < 60; i++) {
            // Each ore block at (i, i, 0) touches the next only along an edge, so only the cube
            // neighbourhood can follow it.
            level.setBlockAndUpdate(new BlockPos(i, i, 0), ORE.defaultBlockState());
        }

        // There are 49 stacks for ore 0 to 48, which leaves (49, 49, 0) standing.
        assertEquals(49, drops(enchanted(PICKAXE, VEIN_MINING), new BlockPos(0, 0, 0)).size());
        assertTrue(level.getBlockState(new BlockPos(49, 49, 0)).is(ORE));
    }

    @Test
    void outlineCoversEveryBlockThatWouldBreakInPlaceOfTheVanillaOne() {
        Minecraft client = Minecraft.getInstance();
        client.player = new LocalPlayer(new ClientLevel());
        client.player.getInventory().setItem(0, enchanted(PICKAXE, EXCAVATE));
        client.player.setYRot(-90);
        wall(client.player.level());
        LevelRenderState state = new LevelRenderState();
        state.blockOutlineRenderState = new BlockOutlineRenderState(CENTRE, false, false, Shapes.block());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        client.levelRenderer.submitFeatures(new PoseStack(), collector, state);

        // One outline holds 7 boxes, the same 7 blocks the excavate test breaks.
        assertEquals(7, collector.outlines.get(0).toAabbs().size());
        // There is only one outline in total, so the vanilla one was not also submitted.
        assertEquals(1, collector.outlines.size());
    }

    @Test
    void blazeDropsTheSmeltedItem() {
        level.setBlockAndUpdate(CENTRE, ORE.defaultBlockState());

        // The ore's raw iron comes out as iron through the smelting recipe.
        assertTrue(drops(enchanted(PICKAXE, BLAZE), CENTRE).get(0).is(IRON));
    }

    @Test
    void collectPutsTheDropsIntoTheInventoryAfterBlazeSmeltsThem() {
        ItemStack tool = enchanted(PICKAXE, COLLECT);
        tool.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(BLAZE), 1);
        level.setBlockAndUpdate(CENTRE, ORE.defaultBlockState());

        assertEquals(List.of(), drops(tool, CENTRE));
        // The player is entity 0; with the tool in slot 0, slot 1 is where the iron should land.
        assertTrue(((ServerPlayer) level.entities.get(0)).getInventory().getItem(1).is(IRON));
    }

    @Test
    void collectLeavesWhatDoesNotFitInTheDrops() {
        level.setBlockAndUpdate(CENTRE, ORE.defaultBlockState());
        ServerPlayer player = player(enchanted(PICKAXE, COLLECT));
        // Slots 1 to 35 hold single iron, so with the tool in slot 0 no main slot is free, and raw
        // iron, left unsmelted without Blaze, can't stack onto iron.
        for (int i = 1; i < 36; i++) {
            player.getInventory().setItem(i, new ItemStack(IRON));
        }
        player.gameMode.destroyBlock(CENTRE);

        // Index 1 comes after the player: the raw iron stayed in the drops and spawned as an item.
        assertTrue(((ItemEntity) level.entities.get(1)).getItem().is(RAW_IRON));
    }

    @Test
    void buriedTreasureGivesABookWithOneOfTheFive() {
        // The table is empty and vanilla-sourced, so the book asserted below can't come from its
        // own pools.
        level.loadLootTable(BuiltInLootTables.BURIED_TREASURE, LootTable.lootTable(), LootTableSource.VANILLA);
        ItemStack book = level.getLootTable(BuiltInLootTables.BURIED_TREASURE).getRandomItems(new LootParams.Builder(level).create(null)).get(0);

        assertTrue(book.is(Items.ENCHANTED_BOOK));
        // The key of the book's first enchantment must be one of the mod's five.
        assertTrue(List.of(BLAZE, COLLECT, EXCAVATE, GRAPPLE, VEIN_MINING).contains(((Holder.Reference<Enchantment>) book.getEnchantments().keySet().iterator().next()).key()));
    }
}
