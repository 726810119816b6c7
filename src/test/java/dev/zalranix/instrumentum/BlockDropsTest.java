package dev.zalranix.instrumentum;

import static dev.zalranix.instrumentum.TestWorld.IRON_INGOT;
import static dev.zalranix.instrumentum.TestWorld.ORE;
import static dev.zalranix.instrumentum.TestWorld.PICKAXE;
import static dev.zalranix.instrumentum.TestWorld.RAW_IRON;
import static dev.zalranix.instrumentum.TestWorld.STONE;
import static dev.zalranix.instrumentum.TestWorld.STONE_ITEM;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class BlockDropsTest {
    private static final BlockPos POS = new BlockPos(0, 0, 0);

    private final ServerLevel level = TestWorld.serverLevel();

    private List<Item> mine(Block block, ServerPlayer player) {
        level.setBlockAndUpdate(POS, block.defaultBlockState());
        player.gameMode.destroyBlock(POS);
        return level.entities.stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).getItem().getItem()).toList();
    }

    @Test
    void blazeDropsTheSmeltedItemAndLeavesOthers() {
        ServerPlayer player = TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.BLAZE, 1));

        assertEquals(List.of(IRON_INGOT), mine(ORE, player));
        assertEquals(List.of(IRON_INGOT, STONE_ITEM), mine(STONE, player));
    }

    @Test
    void collectPutsTheDropsIntoTheInventory() {
        ServerPlayer player = TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.COLLECT, 1));

        assertEquals(List.of(), mine(ORE, player));
        assertTrue(player.getInventory().getItem(1).is(RAW_IRON));
    }

    @Test
    void blazeAndCollectCollectTheSmeltedItem() {
        ItemStack pickaxe = TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.BLAZE, 1);
        pickaxe.enchant(TestWorld.REGISTRIES.lookupOrThrow(net.minecraft.core.registries.Registries.ENCHANTMENT).getOrThrow(InstrumentumEnchantments.COLLECT), 1);
        ServerPlayer player = TestWorld.player(level, pickaxe);

        assertEquals(List.of(), mine(ORE, player));
        assertTrue(player.getInventory().getItem(1).is(IRON_INGOT));
    }

    @Test
    void whatDoesNotFitInAFullInventoryIsDropped() {
        ServerPlayer player = TestWorld.player(level, TestWorld.enchanted(PICKAXE, InstrumentumEnchantments.COLLECT, 1));
        for (int slot = 1; slot < player.getInventory().getContainerSize(); slot++) {
            player.getInventory().setItem(slot, new ItemStack(STONE_ITEM, 64));
        }

        assertEquals(List.of(RAW_IRON), mine(ORE, player));
    }
}
