/*
 * Concrete enchantment datagen provider. It inherits the write-every-entry behaviour of
 * EnchantmentsProvider and adds only the provider name reported by datagen.
 */
package dev.zalranix.instrumentum.datagen;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricPackOutput;
import net.minecraft.core.HolderLookup;

public class InstrumentumEnchantmentsProvider extends EnchantmentsProvider {
    public InstrumentumEnchantmentsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public String getName() {
        return "Instrumentum Enchantments Provider";
    }
}
