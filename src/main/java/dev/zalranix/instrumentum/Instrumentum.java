/*
 * Common mod entry point. On initialization it registers sound events, enchantment effect
 * components and attachment types, then installs the fall-damage, block-breaker, block-drops and
 * loot-table hooks. It also provides the shared namespaced identifier helper and a registration
 * log used by the bootstrap methods.
 */
package dev.zalranix.instrumentum;

import dev.zalranix.instrumentum.attachment.InstrumentumAttachmentTypes;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantmentEffectComponents;
import dev.zalranix.instrumentum.enchantment.handler.breaker.BlockBreakerHandler;
import dev.zalranix.instrumentum.enchantment.handler.drops.BlockDropsHandler;
import dev.zalranix.instrumentum.enchantment.handler.grapple.FallDamageImmunity;
import dev.zalranix.instrumentum.loot.LootTableModifiers;
import dev.zalranix.instrumentum.sound.InstrumentumSoundEvents;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Instrumentum implements ModInitializer {
	public static final String MOD_ID = "instrumentum";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Builds an identifier in the mod's namespace, so id("fall_damage_immunity") gives
	 * instrumentum:fall_damage_immunity.
	 */
	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath(MOD_ID, path);
	}

	/**
	 * Prints only in a development environment, so production logs get no registration noise.
	 */
	public static void bootstrapLog(String type) {
		if (FabricLoader.getInstance().isDevelopmentEnvironment()) {
			LOGGER.info("Registering {}", type);
		}
	}

	@Override
	public void onInitialize() {
		// A bootstrap call makes its class load, and loading runs static registrations such as the
		// attachment type in InstrumentumAttachmentTypes.
		InstrumentumSoundEvents.bootstrap();
		InstrumentumEnchantmentEffectComponents.bootstrap();
		InstrumentumAttachmentTypes.bootstrap();

		FallDamageImmunity.bootstrap();
		BlockBreakerHandler.bootstrap();
		BlockDropsHandler.bootstrap();
		LootTableModifiers.bootstrap();
	}
}
