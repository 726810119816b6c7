package dev.zalranix.instrumentum;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/**
 * Starts the mod once through the launcher and sets up the host's data: blocks, their drops, the tools that harvest
 * them and a smelting recipe.
 */
final class TestWorld {
    static final Item STONE_ITEM = new Item(new Item.Properties());
    static final Item RAW_IRON = new Item(new Item.Properties());
    static final Item IRON_INGOT = new Item(new Item.Properties());
    static final Item ROD = new Item(new Item.Properties().durability(64));
    static final Block STONE = block("stone");
    static final Block ORE = block("iron_ore");
    static final Block OBSIDIAN = block("obsidian");
    static final Item PICKAXE = new Item(new Item.Properties().durability(250).component(DataComponents.TOOL,
            new Tool(List.of(Tool.Rule.minesAndDrops(HolderSet.direct(Holder.direct(STONE), Holder.direct(ORE)), 6)), 1, 1, true)));
    static final HolderLookup.Provider REGISTRIES;

    static {
        try {
            KnotClient.main(new String[0]);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        REGISTRIES = new RegistrySetBuilder().add(Registries.ENCHANTMENT, InstrumentumEnchantments::bootstrap)
                .build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
    }

    private TestWorld() {
    }

    private static Block block(String name) {
        return new Block(Block.Properties.of().requiresCorrectToolForDrops().overrideLootTable(Optional.of(lootTable("blocks/" + name))));
    }

    static ResourceKey<LootTable> lootTable(String path) {
        return ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
    }

    static ServerLevel serverLevel() {
        ServerLevel level = new ServerLevel(REGISTRIES);
        loadDrops(level, STONE, STONE_ITEM);
        loadDrops(level, ORE, RAW_IRON);
        loadDrops(level, OBSIDIAN, STONE_ITEM);
        level.recipeAccess().add(new RecipeHolder<>(null, new SmeltingRecipe(Ingredient.of(RAW_IRON), new ItemStack(IRON_INGOT))));
        return level;
    }

    private static void loadDrops(ServerLevel level, Block block, Item drop) {
        level.loadLootTable(block.getLootTable().orElseThrow(),
                LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(drop))), LootTableSource.VANILLA);
    }

    static ServerPlayer player(ServerLevel level, ItemStack held) {
        ServerPlayer player = new ServerPlayer(level);
        player.getInventory().setItem(0, held);
        level.addFreshEntity(player);
        return player;
    }

    static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment, int enchantmentLevel) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enchantment), enchantmentLevel);
        return stack;
    }

    static void fill(Level level, Block block, int x1, int y1, int z1, int x2, int y2, int z2) {
        BlockPos.betweenClosed(x1, y1, z1, x2, y2, z2).forEach(pos -> level.setBlockAndUpdate(pos, block.defaultBlockState()));
    }
}
