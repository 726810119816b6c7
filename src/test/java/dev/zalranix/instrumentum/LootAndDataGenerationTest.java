package dev.zalranix.instrumentum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.loader.impl.launch.knot.KnotClient;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LootAndDataGenerationTest {
    private final ServerLevel level = TestWorld.serverLevel();

    private List<ItemStack> rollBuriedTreasure(LootTableSource source) {
        level.loadLootTable(BuiltInLootTables.BURIED_TREASURE,
                LootTable.lootTable().withPool(LootPool.lootPool().add(LootItem.lootTableItem(TestWorld.STONE_ITEM))), source);
        return level.getLootTable(BuiltInLootTables.BURIED_TREASURE)
                .getRandomItems(new LootParams.Builder(level).withParameter(LootContextParams.ORIGIN, Vec3.ZERO).create(LootContextParamSets.CHEST));
    }

    @Test
    void buriedTreasureGivesABookWithOneOfTheFive() {
        Set<Object> enchantments = Stream.of(InstrumentumEnchantments.BLAZE, InstrumentumEnchantments.COLLECT, InstrumentumEnchantments.EXCAVATE,
                InstrumentumEnchantments.GRAPPLE, InstrumentumEnchantments.VEIN_MINING).map(key -> TestWorld.REGISTRIES.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(key)).collect(Collectors.toSet());

        List<ItemStack> loot = rollBuriedTreasure(LootTableSource.VANILLA);

        assertEquals(2, loot.size());
        ItemStack book = loot.get(1);
        assertTrue(book.is(Items.ENCHANTED_BOOK));
        assertEquals(1, book.getEnchantments().size());
        assertTrue(enchantments.containsAll(book.getEnchantments().keySet()));
    }

    @Test
    void tableFromADataPackIsLeftAlone() {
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

        assertEquals(files(Path.of("src/main/generated")), files(output));
    }

    private static Map<Path, String> files(Path root) throws IOException {
        try (Stream<Path> paths = Files.walk(root)) {
            return paths.filter(Files::isRegularFile).collect(Collectors.toMap(root::relativize, path -> {
                try {
                    return Files.readString(path);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }
}
