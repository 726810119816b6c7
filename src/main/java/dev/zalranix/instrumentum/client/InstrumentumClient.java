/*
 * Client entry point; at client start it only registers the fall-damage immunity particle handler.
 */
package dev.zalranix.instrumentum.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class InstrumentumClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		FallDamageImmunityRenderer.bootstrap();
	}
}
