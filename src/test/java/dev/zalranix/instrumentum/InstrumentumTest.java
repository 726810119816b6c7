package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.JsonOps;

import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;

import io.netty.buffer.Unpooled;

import java.nio.file.*;
import java.util.*;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;

import static dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY;

/**
 * The mod starts once through the launcher. A test's world has stone and ore, which the pickaxe harvests, and
 * obsidian, which it does not; ore drops raw iron, which smelts to iron.
 */
class InstrumentumTest {
    private static final Item DROP = new Item(new Item.Properties());
    private static final Item RAW_IRON = new Item(new Item.Properties());
    private static final Item IRON = new Item(new Item.Properties());
    private static final Block STONE = block("stone");
    private static final Block ORE = block("ore");
    private static final Block OBSIDIAN = block("obsidian");
    private static final Item PICKAXE = new Item(new Item.Properties().durability(9).component(DataComponents.TOOL,
            new Tool(List.of(Tool.Rule.minesAndDrops(HolderSet.direct(Holder.direct(STONE), Holder.direct(ORE)), 6)), 1, 1, true)));
    private static final BlockPos CENTRE = new BlockPos(5, 2, 0);
    private static final HolderLookup.Provider REGISTRIES;

    static {
        try {
            KnotClient.main(new String[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        REGISTRIES = new RegistrySetBuilder().add(Registries.ENCHANTMENT, dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments::bootstrap)
                .build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
    }

    private final ServerLevel level = new ServerLevel(REGISTRIES);

    InstrumentumTest() {
        for (Block block : List.of(STONE, ORE, OBSIDIAN)) {
            level.loadLootTable(block.getLootTable().orElseThrow(), table(block == ORE ? RAW_IRON : DROP), LootTableSource.VANILLA);
        }
        level.recipeAccess().add(new RecipeHolder<>(null, new SmeltingRecipe(RAW_IRON, new ItemStack(IRON))));
    }

    private static Block block(String name) {
        return new Block(Block.Properties.of().requiresCorrectToolForDrops()
                .overrideLootTable(Optional.of(ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(name)))));
    }

    private static LootTable.Builder table(Item item) {
        return LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(item)));
    }

    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), 1);
        return stack;
    }

    private ServerPlayer player(ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.getInventory().setItem(0, held);
        level.addFreshEntity(player);
        return player;
    }

    // A wall of stone at x 5, with air under its centre and obsidian over it.
    private void wall(net.minecraft.world.level.Level level) {
        BlockPos.betweenClosed(5, 0, -2, 5, 4, 2).forEach(pos -> level.setBlockAndUpdate(pos, STONE.defaultBlockState()));
        level.removeBlock(CENTRE.offset(0, -1, 0), false);
        level.setBlockAndUpdate(CENTRE.offset(0, 1, 0), OBSIDIAN.defaultBlockState());
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick(() -> true);
        }
    }

    private List<Item> drops() {
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
    }

    @Test
    void launcherRegistersTheModsContentAndListeners() {
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Instrumentum.id("fishing_bobber_grapple")));
        assertEquals(10, BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.listElements().filter(holder -> holder.key().identifier().getNamespace().equals("instrumentum")).count());
        assertEquals(1, ServerTickEvents.END_LEVEL_TICK.listeners().size());
    }

    // The player stands at x 0.5 on the floor, the bobber is at y 2; at x 4.85 it touches the wall.
    private ServerPlayer retrieve(ItemStack rod, double hookX, int cooldown) {
        wall(level);
        BlockPos.betweenClosed(0, 0, 0, 4, 0, 0).forEach(pos -> level.setBlockAndUpdate(pos, STONE.defaultBlockState()));
        ServerPlayer player = player(rod);
        player.setPos(0.5, 1, 0.5);
        player.getCooldowns().addCooldown(rod, cooldown);
        new FishingHook(player, level, 0, 0).setPos(hookX, 2, 0.5);
        player.fishing.retrieve(rod);
        return player;
    }

    @Test
    void retrievingABobberAgainstABlockPullsThePlayer() {
        ItemStack rod = enchanted(Items.BOOK, GRAPPLE);
        ServerPlayer player = retrieve(rod, 4.85, 0);

        assertEquals(new Vec3(4.35, 1.35, 0).x() / Math.hypot(4.35, 1) * 1.4, player.getDeltaMovement().x(), 1.0E-4);
        assertEquals(1.35 / Math.hypot(4.35, 1) * 1.4, player.getDeltaMovement().y(), 1.0E-4);
        assertEquals("instrumentum:fishing_bobber_grapple", level.sounds.get(0).location().toString());
        assertTrue(FallDamageImmunity.isImmune(player));
        tick(89);
        assertTrue(player.getCooldowns().isOnCooldown(rod));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(rod));
    }

    @Test
    void noPullOnCooldownTouchingNothingWithoutGrappleOrInWater() {
        ItemStack rod = enchanted(Items.BOOK, GRAPPLE);
        List<Player> players = new ArrayList<>(List.of(retrieve(rod, 4.85, 9), retrieve(rod, 2.5, 0), retrieve(new ItemStack(Items.BOOK), 4.85, 0)));
        level.setBlockAndUpdate(new BlockPos(4, 2, 0), Blocks.WATER.defaultBlockState());
        players.add(retrieve(rod, 4.85, 0));

        players.forEach(player -> assertEquals(Vec3.ZERO, player.getDeltaMovement()));
    }

    @Test
    void immunityClearsFallDistanceUntilOneTickAfterLanding() {
        BlockPos.betweenClosed(0, 0, 0, 0, 0, 1).forEach(pos -> level.setBlockAndUpdate(pos, STONE.defaultBlockState()));
        ServerPlayer immune = player(ItemStack.EMPTY);
        ServerPlayer other = player(ItemStack.EMPTY);
        immune.setPos(0.5, 21, 0.5);
        other.setPos(0.5, 21, 1.5);
        FallDamageImmunity.makeImmune(immune, null);

        while (FallDamageImmunity.isImmune(immune)) {
            tick(1);
        }
        assertTrue(immune.onGround());
        assertEquals(20, immune.getHealth());
        assertTrue(other.getHealth() < 20);
        tick(1);
        assertNull(immune.getAttached(FALL_DAMAGE_IMMUNITY));
    }

    // The immunity as the attachment's sync carries it, through the stream codec.
    private FallDamageImmunity synced() {
        ServerPlayer player = player(ItemStack.EMPTY);
        FallDamageImmunity.makeImmune(player, new ParticleConfiguration(ParticleTypes.CLOUD, 2));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FallDamageImmunity.STREAM_CODEC.encode(buffer, player.getAttached(FALL_DAMAGE_IMMUNITY));
        return FallDamageImmunity.STREAM_CODEC.decode(buffer);
    }

    @Test
    void fallingImmuneEntityInViewGetsParticles() {
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        player.setAttached(FALL_DAMAGE_IMMUNITY, synced());

        // Rising, then falling out of the camera's view, then falling in view.
        for (double[] start : new double[][] {{0, 2}, {100, -1}, {10, -1}}) {
            player.setPos(0, start[0], 0);
            player.setDeltaMovement(new Vec3(0, start[1], 0));
            for (int i = 0; i < 10; i++) {
                clientLevel.tick(() -> true);
            }
            assertEquals(start[0] == 10, !clientLevel.particles.isEmpty());
        }
        assertTrue(clientLevel.particles.stream().allMatch(ParticleTypes.CLOUD::equals));
    }

    @Test
    void codecsGiveBackWhatTheyWereGivenAndMissingFieldsAreNotImmune() {
        JsonObject json = FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, synced()).getOrThrow().getAsJsonObject();
        FallDamageImmunity decoded = FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();

        assertEquals(json, FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, decoded).getOrThrow());
        assertEquals(new ParticleConfiguration(ParticleTypes.CLOUD, 2), decoded.getParticleConfiguration().orElseThrow());
        Player player = player(ItemStack.EMPTY);
        player.setAttached(FALL_DAMAGE_IMMUNITY, FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow());
        assertFalse(FallDamageImmunity.isImmune(player));
    }

    @Test
    void excavateBreaksTheFaceThatTheToolCanHarvestAndCrouchingOneBlock() {
        wall(level);
        ServerPlayer player = player(enchanted(PICKAXE, EXCAVATE));
        player.setYRot(-90);
        player.gameMode.destroyBlock(CENTRE);

        // Of the 3x3 face, the block under the centre is air and the one over it obsidian.
        assertEquals(7, drops().size());
        assertEquals(7, player.getMainHandItem().getDamageValue());
        assertTrue(level.getBlockState(CENTRE.offset(0, 1, 0)).is(OBSIDIAN));
        assertTrue(level.getBlockState(CENTRE.offset(0, -2, 0)).is(STONE));
        player.setShiftKeyDown(true);
        player.gameMode.destroyBlock(CENTRE.offset(0, -2, 0));
        assertEquals(8, drops().size());
    }

    @Test
    void veinMiningFollowsTheVeinThroughCornersUpToItsLimit() {
        for (int i = 0; i < 60; i++) {
            level.setBlockAndUpdate(new BlockPos(i, i, 0), ORE.defaultBlockState());
        }
        level.setBlockAndUpdate(new BlockPos(0, 1, 0), STONE.defaultBlockState());

        player(enchanted(PICKAXE, VEIN_MINING)).gameMode.destroyBlock(new BlockPos(0, 0, 0));

        for (int i = 0; i < 60; i++) {
            assertEquals(i >= 49, level.getBlockState(new BlockPos(i, i, 0)).is(ORE));
        }
        assertTrue(level.getBlockState(new BlockPos(0, 1, 0)).is(STONE));
    }

    @Test
    void outlineCoversEveryBlockThatWouldBreakInPlaceOfTheVanillaOne() {
        Minecraft client = Minecraft.getInstance();
        for (boolean crouching : new boolean[] {false, true}) {
            client.player = new LocalPlayer(new ClientLevel());
            client.player.getInventory().setItem(0, enchanted(PICKAXE, EXCAVATE));
            client.player.setYRot(-90);
            client.player.setShiftKeyDown(crouching);
            wall(client.player.level());
            LevelRenderState state = new LevelRenderState();
            state.blockOutlineRenderState = new BlockOutlineRenderState(CENTRE, false, false, Shapes.block());
            SubmitNodeCollector collector = new SubmitNodeCollector();
            client.levelRenderer.submitFeatures(new PoseStack(), collector, state);

            assertEquals(1, collector.outlines.size());
            assertEquals(crouching ? 1 : 7, collector.outlines.get(0).toAabbs().size());
        }
    }

    private List<Item> mine(Block block, ServerPlayer player) {
        level.setBlockAndUpdate(CENTRE, block.defaultBlockState());
        player.gameMode.destroyBlock(CENTRE);
        return drops();
    }

    @Test
    void blazeDropsTheSmeltedItemAndOthersAsTheyAre() {
        ServerPlayer player = player(enchanted(PICKAXE, BLAZE));

        assertEquals(List.of(IRON), mine(ORE, player));
        assertEquals(List.of(IRON, DROP), mine(STONE, player));
    }

    @Test
    void collectPutsTheSmeltedDropsIntoTheInventoryAndDropsWhatDoesNotFit() {
        ItemStack pickaxe = enchanted(PICKAXE, COLLECT);
        pickaxe.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(BLAZE), 1);
        ServerPlayer player = player(pickaxe);

        assertEquals(List.of(), mine(ORE, player));
        assertTrue(player.getInventory().getItem(1).is(IRON));
        for (int slot = 1; slot < player.getInventory().getContainerSize(); slot++) {
            player.getInventory().setItem(slot, new ItemStack(DROP, 64));
        }
        assertEquals(List.of(IRON), mine(ORE, player));
    }

    @Test
    void buriedTreasureGivesABookWithOneOfTheFiveUnlessADataPackSuppliesIt() {
        List<Holder<Enchantment>> five = List.of(BLAZE, COLLECT, EXCAVATE, GRAPPLE, VEIN_MINING).stream()
                .<Holder<Enchantment>>map(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT)::getOrThrow).toList();
        for (LootTableSource source : List.of(LootTableSource.DATA_PACK, LootTableSource.VANILLA)) {
            level.loadLootTable(BuiltInLootTables.BURIED_TREASURE, LootTable.lootTable(), source);
            List<ItemStack> loot = level.getLootTable(BuiltInLootTables.BURIED_TREASURE).getRandomItems(new LootParams.Builder(level).create(null));

            assertEquals(source == LootTableSource.VANILLA, !loot.isEmpty());
            loot.forEach(book -> assertTrue(book.is(Items.ENCHANTED_BOOK) && five.containsAll(book.getEnchantments().keySet())));
        }
    }

    @Test
    void dataGenerationWritesTheCommittedFiles() throws Exception {
        Path output = Files.createTempDirectory("generated");
        System.setProperty("fabric-api.datagen", "true");
        System.setProperty("fabric-api.datagen.output-dir", output.toString());
        try {
            KnotClient.main(new String[0]);
        } finally {
            System.clearProperty("fabric-api.datagen");
        }

        try (var files = Files.walk(Path.of("src/main/generated"))) {
            for (Path path : files.filter(Files::isRegularFile).toList()) {
                assertEquals(Files.readString(path), Files.readString(output.resolve(Path.of("src/main/generated").relativize(path))));
            }
        }
        try (var files = Files.walk(output)) {
            assertEquals(10, files.filter(Files::isRegularFile).count());
        }
    }
}
