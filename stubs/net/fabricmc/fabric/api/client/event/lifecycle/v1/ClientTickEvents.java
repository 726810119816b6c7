// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.multiplayer.*;

public final class ClientTickEvents {
    public static final Event<EndLevelTick> END_LEVEL_TICK = new Event<>(listeners -> level -> listeners.forEach(listener -> listener.onEndTick(level)));
    public interface EndLevelTick {
        void onEndTick(ClientLevel level);
    }
}
