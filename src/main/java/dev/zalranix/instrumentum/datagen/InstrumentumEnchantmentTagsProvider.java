/*
 * Fills enchantment tags during data generation. Two mod tags group enchantments that exclude one
 * another, and two vanilla tags are extended with the mod's enchantments. InstrumentumEnchantments
 * reads the exclusive tags through exclusiveWith, so their contents decide which enchantments
 * can't share an item.
 */
package dev.zalranix.instrumentum.datagen;

import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;
import dev.zalranix.instrumentum.tag.InstrumentumTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.tags.EnchantmentTagsProvider;
import net.minecraft.tags.EnchantmentTags;
import net.minecraft.world.item.enchantment.Enchantments;

public class InstrumentumEnchantmentTagsProvider extends EnchantmentTagsProvider {
    public InstrumentumEnchantmentTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        super(output, lookupProvider);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Blaze also lists itself here, so the set it excludes holds Blaze, Fire Aspect and Silk
        // Touch.
        this.tag(InstrumentumTags.Enchantments.BLAZE_EXCLUSIVE)
                .add(InstrumentumEnchantments.BLAZE)
                .add(Enchantments.FIRE_ASPECT)
                .add(Enchantments.SILK_TOUCH);

        // Excavate and Vein Mining both point exclusiveWith at this tag, so a tool can carry at
        // most one of the two.
        this.tag(InstrumentumTags.Enchantments.MULTI_MINING_EXCLUSIVE)
                .add(InstrumentumEnchantments.EXCAVATE)
                .add(InstrumentumEnchantments.VEIN_MINING);

        // This tag entry goes with the SMELT_DROPS flag that Blaze carries.
        this.tag(EnchantmentTags.SMELTS_LOOT)
                .add(InstrumentumEnchantments.BLAZE);

        // Each of the five keys declared in InstrumentumEnchantments is listed here.
        this.tag(EnchantmentTags.NON_TREASURE)
                .add(InstrumentumEnchantments.BLAZE)
                .add(InstrumentumEnchantments.COLLECT)
                .add(InstrumentumEnchantments.EXCAVATE)
                .add(InstrumentumEnchantments.GRAPPLE)
                .add(InstrumentumEnchantments.VEIN_MINING);
    }
}
