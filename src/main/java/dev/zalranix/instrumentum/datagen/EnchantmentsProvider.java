/*
 * Writes every entry of the enchantment registry lookup handed to datagen into the output pack.
 * Subclasses only need to supply a name.
 */
package dev.zalranix.instrumentum.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricDynamicRegistryProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;

public abstract class EnchantmentsProvider extends FabricDynamicRegistryProvider {
    public EnchantmentsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    protected void configure(HolderLookup.Provider registries, Entries entries) {
        // lookupOrThrow fails the run if the lookup has no enchantment registry. addAll queues
        // each entry it holds, so the output follows the lookup's contents rather than a fixed
        // list.
        entries.addAll(registries.lookupOrThrow(Registries.ENCHANTMENT));
    }
}
