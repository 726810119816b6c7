package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.BLAZE;
import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.COLLECT;
import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.EXCAVATE;
import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.GRAPPLE;
import static dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments.VEIN_MINING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.serialization.JsonOps;

import dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;
import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;
import dev.zalranix.instrumentum.enchantment.handler.grapple.ParticleConfiguration;
import dev.zalranix.instrumentum.sound.InstrumentumSoundEvents;

import io.netty.buffer.Unpooled;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.state.level.BlockOutlineRenderState;
import net.minecraft.client.renderer.state.level.LevelRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the mod once through the launcher; each test sets up the host's data it needs: blocks with their drops, a
 * pickaxe that harvests stone and ore but not obsidian, and the smelting of raw iron.
 */
class InstrumentumTest {
    private static final Item DROP = new Item(new Item.Properties());
    private static final Item RAW_IRON = new Item(new Item.Properties());
    private static final Item IRON_INGOT = new Item(new Item.Properties());
    private static final Item ROD = new Item(new Item.Properties().durability(64));
    private static final Block STONE = block("stone");
    private static final Block ORE = block("ore");
    private static final Block OBSIDIAN = block("obsidian");
    private static final Item PICKAXE = new Item(new Item.Properties().durability(250).component(DataComponents.TOOL,
            new Tool(List.of(Tool.Rule.minesAndDrops(HolderSet.direct(Holder.direct(STONE), Holder.direct(ORE)), 6)), 1, 1, true)));
    private static final BlockPos WALL_CENTRE = new BlockPos(5, 2, 0);
    private static final BlockPos MINED = new BlockPos(0, 0, 0);
    private static final HolderLookup.Provider REGISTRIES;

    static {
        try {
            KnotClient.main(new String[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        REGISTRIES = new RegistrySetBuilder().add(Registries.ENCHANTMENT, InstrumentumEnchantments::bootstrap)
                .build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
    }

    private final ServerLevel level = new ServerLevel(REGISTRIES);

    InstrumentumTest() {
        for (Block block : List.of(STONE, ORE, OBSIDIAN)) {
            level.loadLootTable(block.getLootTable().orElseThrow(),
                    LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(block == ORE ? RAW_IRON : DROP))), LootTableSource.VANILLA);
        }
        level.recipeAccess().add(new RecipeHolder<>(null, new SmeltingRecipe(RAW_IRON, new ItemStack(IRON_INGOT))));
    }

    private static Block block(String name) {
        ResourceKey<LootTable> lootTable = ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace("blocks/" + name));
        return new Block(Block.Properties.of().requiresCorrectToolForDrops().overrideLootTable(Optional.of(lootTable)));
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

    private static void fill(Level level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
        BlockPos.betweenClosed(x1, y1, z1, x2, y2, z2).forEach(pos -> level.setBlockAndUpdate(pos, block.defaultBlockState()));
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
        assertTrue(BuiltInRegistries.SOUND_EVENT.getValue(Instrumentum.id("fishing_bobber_grapple")) != null);
        assertEquals(10, BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.listElements()
                .filter(holder -> holder.key().identifier().getNamespace().equals(Instrumentum.MOD_ID)).count());
        // The attachment type's id is taken.
        assertThrows(IllegalArgumentException.class, () -> AttachmentRegistry.create(Instrumentum.id("fall_damage_immunity"), builder -> { }));
        assertTrue(Stream.of(ServerTickEvents.END_LEVEL_TICK, LootTableEvents.MODIFY, LootTableEvents.MODIFY_DROPS, PlayerBlockBreakEvents.BEFORE,
                ClientTickEvents.END_LEVEL_TICK).noneMatch(event -> event.listeners().isEmpty()));
    }

    // A player on a floor at y 1 retrieves a bobber at y 2, against a wall at x 5 when hookX is 4.85.
    private ServerPlayer cast(ItemStack rod, double hookX, int cooldown) {
        fill(level, STONE, -2, 0, -2, 8, 0, 2);
        fill(level, STONE, 5, 1, -2, 5, 4, 2);
        ServerPlayer player = player(rod);
        player.setPos(0.5, 1, 0.5);
        player.getCooldowns().addCooldown(rod, cooldown);
        new FishingHook(player, level, 0, 0).setPos(hookX, 2, 0.5);
        player.fishing.retrieve(rod);
        return player;
    }

    @Test
    void retrievingABobberAgainstABlockPullsThePlayer() {
        ItemStack rod = enchanted(ROD, GRAPPLE);
        ServerPlayer player = cast(rod, 4.85, 0);

        double distance = Math.sqrt(4.35 * 4.35 + 1);
        assertEquals(4.35 / distance * 1.4, player.getDeltaMovement().x(), 1.0E-4);
        assertEquals(1 / distance * 1.4 * 1.35, player.getDeltaMovement().y(), 1.0E-4);
        assertEquals(List.of(InstrumentumSoundEvents.FISHING_BOBBER_GRAPPLE), level.sounds);
        assertEquals(ParticleTypes.CLOUD, player.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY).getParticleConfiguration().orElseThrow().particle());
        tick(89);
        assertTrue(player.getCooldowns().isOnCooldown(rod));
        tick(1);
        assertFalse(player.getCooldowns().isOnCooldown(rod));
    }

    @Test
    void noPullOnCooldownTouchingNothingWithoutGrappleOrInWater() {
        ItemStack rod = enchanted(ROD, GRAPPLE);
        List<Player> players = List.of(cast(rod, 4.85, 10), cast(rod, 2.5, 0), cast(new ItemStack(ROD), 4.85, 0));
        level.setBlockAndUpdate(new BlockPos(4, 2, 0), Blocks.WATER.defaultBlockState());

        Stream.concat(players.stream(), Stream.of(cast(rod, 4.85, 0))).forEach(player -> assertEquals(Vec3.ZERO, player.getDeltaMovement()));
        assertTrue(level.sounds.isEmpty());
    }

    @Test
    void immunityClearsFallDistanceUntilOneTickAfterLanding() {
        fill(level, STONE, -2, 0, -2, 2, 0, 2);
        ServerPlayer immune = player(ItemStack.EMPTY);
        ServerPlayer other = player(ItemStack.EMPTY);
        immune.setPos(0.5, 21, 0.5);
        other.setPos(-0.5, 21, -0.5);
        FallDamageImmunity.makeImmune(immune, null);

        while (!immune.onGround()) {
            assertTrue(FallDamageImmunity.isImmune(immune));
            tick(1);
        }
        assertEquals(20, immune.getHealth());
        assertTrue(other.getHealth() < 20);
        tick(1);
        assertFalse(FallDamageImmunity.isImmune(immune));
        tick(1);
        assertNull(immune.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY));
    }

    private RegistryFriendlyByteBuf immunityWithParticles() {
        ServerPlayer player = player(ItemStack.EMPTY);
        FallDamageImmunity.makeImmune(player, new ParticleConfiguration(ParticleTypes.CLOUD, 2));
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        FallDamageImmunity.STREAM_CODEC.encode(buffer, player.getAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY));
        return buffer;
    }

    @Test
    void fallingImmuneEntityInViewGetsParticles() {
        // The immunity reaches the client through the stream codec, as the attachment's sync does.
        ClientLevel clientLevel = new ClientLevel();
        LocalPlayer player = new LocalPlayer(clientLevel);
        clientLevel.addFreshEntity(player);
        player.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, FallDamageImmunity.STREAM_CODEC.decode(immunityWithParticles()));
        Minecraft.getInstance().gameRenderer.mainCamera().setup(Vec3.ZERO, new Frustum(new AABB(-64, -64, -64, 64, 64, 64)));

        // Rising, then falling out of view, then falling in view.
        for (double[] motion : new double[][] {{0, 2}, {200, -1}, {10, -1}}) {
            player.setPos(0, motion[0], 0);
            player.setDeltaMovement(new Vec3(0, motion[1], 0));
            for (int i = 0; i < 10; i++) {
                clientLevel.tick(() -> true);
            }
            assertEquals(motion[0] == 10, !clientLevel.particles.isEmpty());
        }
        assertTrue(clientLevel.particles.stream().allMatch(ParticleTypes.CLOUD::equals));
    }

    @Test
    void codecsGiveBackWhatTheyWereGiven() {
        JsonObject json = FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, FallDamageImmunity.STREAM_CODEC.decode(immunityWithParticles())).getOrThrow().getAsJsonObject();
        FallDamageImmunity decoded = FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, json).getOrThrow();

        assertEquals(json, FallDamageImmunity.CODEC.encodeStart(JsonOps.INSTANCE, decoded).getOrThrow());
        assertEquals(new ParticleConfiguration(ParticleTypes.CLOUD, 2), decoded.getParticleConfiguration().orElseThrow());
        // Stored data without its fields is not immune.
        ServerPlayer player = player(ItemStack.EMPTY);
        player.setAttached(InstrumentumAttachmentTypes.FALL_DAMAGE_IMMUNITY, FallDamageImmunity.CODEC.parse(JsonOps.INSTANCE, new JsonObject()).getOrThrow());
        assertFalse(FallDamageImmunity.isImmune(player));
    }

    // A wall at x 5 with an air gap and an obsidian block around its centre, seen by a player looking along +x.
    private static <T extends Player> T facingWall(T player, ResourceKey<Enchantment> enchantment, boolean crouching) {
        fill(player.level(), STONE, 5, 0, -2, 5, 4, 2);
        player.level().setBlockAndUpdate(WALL_CENTRE.offset(0, 1, 1), OBSIDIAN.defaultBlockState());
        player.level().removeBlock(WALL_CENTRE.offset(0, -1, -1), false);
        player.getInventory().setItem(0, enchanted(PICKAXE, enchantment));
        player.setYRot(-90);
        player.setShiftKeyDown(crouching);
        return player;
    }

    private long wallBlocks() {
        return Stream.iterate(0, i -> i + 1).limit(25).filter(i -> !level.getBlockState(new BlockPos(5, i / 5, i % 5 - 2)).isAir()).count();
    }

    @Test
    void excavateBreaksTheFaceAroundTheBlockThatTheToolCanHarvest() {
        ServerPlayer player = facingWall(player(ItemStack.EMPTY), EXCAVATE, false);

        player.gameMode.destroyBlock(WALL_CENTRE);

        assertEquals(25 - 1 - 7, wallBlocks());
        assertEquals(7, drops().size());
        assertEquals(7, player.getMainHandItem().getDamageValue());
    }

    @Test
    void crouchingBreaksOneBlock() {
        facingWall(player(ItemStack.EMPTY), EXCAVATE, true).gameMode.destroyBlock(WALL_CENTRE);

        assertEquals(25 - 1 - 1, wallBlocks());
    }

    @Test
    void veinMiningFollowsTheVeinThroughCornersUpToItsLimit() {
        for (int i = 0; i < 60; i++) {
            level.setBlockAndUpdate(new BlockPos(i, i, 0), ORE.defaultBlockState());
        }
        level.setBlockAndUpdate(new BlockPos(1, 0, 0), STONE.defaultBlockState());

        player(enchanted(PICKAXE, VEIN_MINING)).gameMode.destroyBlock(new BlockPos(0, 0, 0));

        for (int i = 0; i < 60; i++) {
            assertEquals(i >= 49, level.getBlockState(new BlockPos(i, i, 0)).is(ORE));
        }
        assertTrue(level.getBlockState(new BlockPos(1, 0, 0)).is(STONE));
    }

    private static List<AABB> outline(boolean crouching) {
        Minecraft client = Minecraft.getInstance();
        client.player = facingWall(new LocalPlayer(new ClientLevel()), EXCAVATE, crouching);
        LevelRenderState state = new LevelRenderState();
        state.blockOutlineRenderState = new BlockOutlineRenderState(WALL_CENTRE, false, false, Shapes.block());
        SubmitNodeCollector collector = new SubmitNodeCollector();
        client.levelRenderer.submitFeatures(new PoseStack(), collector, state);
        assertEquals(1, collector.outlines.size());
        return collector.outlines.get(0).toAabbs();
    }

    @Test
    void outlineCoversEveryBlockThatWouldBreakInPlaceOfTheVanillaOne() {
        List<AABB> boxes = outline(false);

        assertEquals(7, boxes.size());
        assertTrue(boxes.stream().noneMatch(box -> box.intersects(new AABB(5.5, 3.5, 1.5, 5.5, 3.5, 1.5).inflate(0.1))));
        assertEquals(1, outline(true).size());
    }

    private List<Item> mine(Block block, ItemStack tool) {
        level.setBlockAndUpdate(MINED, block.defaultBlockState());
        player(tool).gameMode.destroyBlock(MINED);
        return drops();
    }

    @Test
    void blazeDropsTheSmeltedItemAndOthersAsTheyAre() {
        assertEquals(List.of(IRON_INGOT), mine(ORE, enchanted(PICKAXE, BLAZE)));
        assertEquals(List.of(IRON_INGOT, DROP), mine(STONE, enchanted(PICKAXE, BLAZE)));
    }

    @Test
    void collectPutsTheDropsIntoTheInventory() {
        ItemStack pickaxe = enchanted(PICKAXE, COLLECT);

        assertEquals(List.of(), mine(ORE, pickaxe));
        assertTrue(((Player) level.entities.get(0)).getInventory().getItem(1).is(RAW_IRON));
    }

    @Test
    void blazeAndCollectCollectTheSmeltedItem() {
        ItemStack pickaxe = enchanted(PICKAXE, COLLECT);
        pickaxe.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(BLAZE), 1);

        assertEquals(List.of(), mine(ORE, pickaxe));
        assertTrue(((Player) level.entities.get(0)).getInventory().getItem(1).is(IRON_INGOT));
    }

    @Test
    void whatDoesNotFitInAFullInventoryIsDropped() {
        ServerPlayer player = player(enchanted(PICKAXE, COLLECT));
        for (int slot = 1; slot < player.getInventory().getContainerSize(); slot++) {
            player.getInventory().setItem(slot, new ItemStack(DROP, 64));
        }
        level.setBlockAndUpdate(MINED, ORE.defaultBlockState());

        player.gameMode.destroyBlock(MINED);

        assertEquals(List.of(RAW_IRON), drops());
    }

    private List<ItemStack> rollBuriedTreasure(LootTableSource source) {
        level.loadLootTable(BuiltInLootTables.BURIED_TREASURE, LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(DROP))), source);
        return level.getLootTable(BuiltInLootTables.BURIED_TREASURE).getRandomItems(new LootParams.Builder(level).create(LootContextParamSets.CHEST));
    }

    @Test
    void buriedTreasureGivesABookWithOneOfTheFive() {
        ItemStack book = rollBuriedTreasure(LootTableSource.VANILLA).get(1);

        assertTrue(book.is(Items.ENCHANTED_BOOK));
        assertEquals(1, book.getEnchantments().size());
        assertTrue(Stream.of(BLAZE, COLLECT, EXCAVATE, GRAPPLE, VEIN_MINING).map(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT)::getOrThrow).toList()
                .containsAll(book.getEnchantments().keySet()));
        // A table that a data pack supplies is left alone.
        assertEquals(1, rollBuriedTreasure(LootTableSource.DATA_PACK).size());
    }

    @Test
    void dataGenerationWritesTheCommittedFiles(@TempDir Path output) throws Exception {
        System.setProperty("fabric-api.datagen", "true");
        System.setProperty("fabric-api.datagen.output-dir", output.toString());
        try {
            KnotClient.main(new String[0]);
        } finally {
            System.clearProperty("fabric-api.datagen");
        }

        Path generated = Path.of("src/main/generated");
        try (Stream<Path> files = Files.walk(generated)) {
            List<Path> paths = files.filter(Files::isRegularFile).map(generated::relativize).toList();
            assertEquals(10, paths.size());
            for (Path path : paths) {
                assertEquals(Files.readString(generated.resolve(path)), Files.readString(output.resolve(path)));
            }
        }
        try (Stream<Path> files = Files.walk(output)) {
            assertEquals(10, files.filter(Files::isRegularFile).count());
        }
    }
}
