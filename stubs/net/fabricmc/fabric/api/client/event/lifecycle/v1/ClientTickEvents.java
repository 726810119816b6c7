// Stand-in for Fabric API.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.client.multiplayer.*;

public interface ClientTickEvents {
    Event<EndLevelTick> END_LEVEL_TICK = new Event<>(EndLevelTick.class);
    interface EndLevelTick {
        void onEndTick(ClientLevel level);
    }
}
