package dev.zalranix.instrumentum.sound;

import dev.zalranix.instrumentum.Instrumentum;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public final class InstrumentumSoundEvents {
    public static final SoundEvent FISHING_BOBBER_GRAPPLE = register("fishing_bobber_grapple");

    private InstrumentumSoundEvents() {
    }

    private static SoundEvent register(String name) {
        Identifier id = Instrumentum.id(name);
        return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
    }

    /**
     * Only touches the class so its static field registers; the log is incidental.
     */
    public static void bootstrap() {
        Instrumentum.bootstrapLog("Sound Events");
    }
}
