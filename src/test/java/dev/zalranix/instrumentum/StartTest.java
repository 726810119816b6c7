package dev.zalranix.instrumentum;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void launcherRegistersTheModsContentAndListeners() {
        assertNotNull(TestWorld.REGISTRIES);
        assertNotNull(BuiltInRegistries.SOUND_EVENT.getValue(Instrumentum.id("fishing_bobber_grapple")));
        assertEquals(10, BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE.listElements()
                .filter(holder -> holder.key().identifier().getNamespace().equals(Instrumentum.MOD_ID)).count());
        // The attachment type's id is taken.
        assertThrows(IllegalArgumentException.class, () -> AttachmentRegistry.create(Instrumentum.id("fall_damage_immunity"), builder -> { }));
        assertFalse(ServerTickEvents.END_LEVEL_TICK.listeners().isEmpty());
        assertFalse(LootTableEvents.MODIFY.listeners().isEmpty());
        assertFalse(LootTableEvents.MODIFY_DROPS.listeners().isEmpty());
        assertFalse(PlayerBlockBreakEvents.BEFORE.listeners().isEmpty());
        assertFalse(ClientTickEvents.END_LEVEL_TICK.listeners().isEmpty());
    }
}
