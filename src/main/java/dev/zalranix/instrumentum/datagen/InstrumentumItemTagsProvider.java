/*
 * Fills the item tag that decides which items can take Collect by nesting the vanilla
 * mining-enchantable tag inside it, so its members follow that tag instead of a fixed list of
 * items.
 */
package dev.zalranix.instrumentum.datagen;

import dev.zalranix.instrumentum.tag.InstrumentumTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.tags.KeyTagProvider;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;

public class InstrumentumItemTagsProvider extends KeyTagProvider<Item> {
    public InstrumentumItemTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) {
        // The lookup future lets the base provider wait for the registries before it calls
        // addTags.
        super(output, Registries.ITEM, lookupProvider);
    }

    @Override
    protected void addTags(HolderLookup.Provider registries) {
        // Collect acts on the drops of mined blocks, so the mining tools take it.
        this.tag(InstrumentumTags.Items.COLLECT_ENCHANTABLE)
                .addTag(ItemTags.MINING_ENCHANTABLE);
    }
}
