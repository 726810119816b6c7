/*
 * Data-generation entry point. It creates one pack with providers for enchantments, item tags and
 * enchantment tags. It also adds the mod's enchantment bootstrap to the registry set that the
 * providers read from.
 */
package dev.zalranix.instrumentum;

import dev.zalranix.instrumentum.datagen.InstrumentumEnchantmentTagsProvider;
import dev.zalranix.instrumentum.datagen.InstrumentumEnchantmentsProvider;
import dev.zalranix.instrumentum.datagen.InstrumentumItemTagsProvider;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantments;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;

public class InstrumentumDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		FabricDataGenerator.Pack pack = fabricDataGenerator.createPack();
		pack.addProvider(InstrumentumEnchantmentsProvider::new);
		pack.addProvider(InstrumentumItemTagsProvider::new);
		pack.addProvider(InstrumentumEnchantmentTagsProvider::new);
	}

	@Override
	public void buildRegistry(RegistrySetBuilder registryBuilder) {
		// Puts the mod's enchantments into the ENCHANTMENT registry built for data generation, so
		// the providers above can see and write them.
		registryBuilder.add(Registries.ENCHANTMENT, InstrumentumEnchantments::bootstrap);
	}
}
