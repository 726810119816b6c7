/*
 * Adds an enchanted book to two built-in loot tables whenever they load, enchanted at random with
 * one of five enchantments from InstrumentumEnchantments. Nothing changes until bootstrap
 * registers modifyLootTable with Fabric's MODIFY event. From then on, each table load passes
 * through modifyLootTable, which checks the source and key, and calls loot to build a fresh book
 * entry from that load's registry lookup. Rare trial chamber rewards get the book in each existing
 * pool, while buried treasure gets it in a pool of its own.
 */
package dev.zalranix.instrumentum.loot;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

public final class LootTableModifiers {
    private LootTableModifiers() {
    }

    /**
     * Each call registers another listener, and each listener adds its own book entry.
     */
    public static void bootstrap() {
        Instrumentum.bootstrapLog("Loot Table Modifiers");

        // Add enchanted books to loot tables
        LootTableEvents.MODIFY.register(LootTableModifiers::modifyLootTable);
    }

    private static void modifyLootTable(ResourceKey<LootTable> key,
                                        LootTable.Builder tableBuilder,
                                        LootTableSource source,
                                        HolderLookup.Provider registries) {
        // Tables whose source is not built in, such as data pack overrides, are left unchanged.
        if (!source.isBuiltin()) {
            return;
        }

        if (key.equals(BuiltInLootTables.TRIAL_CHAMBERS_REWARD_RARE)) {
            // The weight is relative to the other entries in each pool. For example, if a pool's
            // other entries total 18, the book is picked on 2 out of 20 rolls.
            loot(registries).ifPresent(lootBuilder ->
                    tableBuilder.modifyPools(poolBuilder ->
                            poolBuilder.add(lootBuilder.setWeight(2))));
        } else if (key.equals(BuiltInLootTables.BURIED_TREASURE)) {
            // The new pool has one entry and one roll, so every roll of the table yields the book
            // alongside the existing pools' contents.
            loot(
                    registries
            ).ifPresent(lootBuilder ->
                    tableBuilder.withPool(
                            LootPool.lootPool()
                                    .setRolls(ConstantValue.exactly(1))
                                    .add(lootBuilder)
                    ));
        }
    }

    /**
     * Returns empty if the registries hold no enchantment lookup, in which case callers add
     * nothing. getOrThrow throws if any of the five keys is absent. Each call builds a new entry,
     * so setWeight on one table's entry does not affect the other's.
     */
    private static Optional<LootPoolSingletonContainer.Builder<? extends LootPoolSingletonContainer.Builder<?>>> loot(
            HolderLookup.Provider registries) {
        return registries.lookup(Registries.ENCHANTMENT).map(enchantments -> {
            HolderSet.Direct<Enchantment> enchantmentOptions = HolderSet.direct(
                    enchantments.getOrThrow(InstrumentumEnchantments.BLAZE),
                    enchantments.getOrThrow(InstrumentumEnchantments.COLLECT),
                    enchantments.getOrThrow(InstrumentumEnchantments.EXCAVATE),
                    enchantments.getOrThrow(InstrumentumEnchantments.GRAPPLE),
                    enchantments.getOrThrow(InstrumentumEnchantments.VEIN_MINING)
            );

            // EnchantRandomlyFunction picks one enchantment from the set and a random level within
            // its range, and turns the plain book into an enchanted book.
            return LootItem.lootTableItem(Items.BOOK)
                    .apply(
                            new EnchantRandomlyFunction.Builder()
                                    .withOneOf(
                                            enchantmentOptions
                                    )
                    );
        });
    }
}
