/*
 * Holds the grapple sound event, which is registered in the built-in sound registry under the same
 * mod id it carries once the class initialises.
 */
package dev.zalranix.instrumentum.sound;

import dev.zalranix.instrumentum.Instrumentum;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvent;

public final class InstrumentumSoundEvents {
    /**
     * With a variable range, how far the sound carries scales with the volume it is played at.
     */
    public static final SoundEvent FISHING_BOBBER_GRAPPLE = Registry.register(BuiltInRegistries.SOUND_EVENT,
            Instrumentum.id("fishing_bobber_grapple"), SoundEvent.createVariableRangeEvent(Instrumentum.id("fishing_bobber_grapple")));

    private InstrumentumSoundEvents() {
    }

    // Only touches the class so its static field registers.
    public static void bootstrap() {
        Instrumentum.bootstrapLog("Sound Events");
    }
}
