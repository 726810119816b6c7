// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.server.level.*;

public interface ServerTickEvents {
    Event<EndLevelTick> END_LEVEL_TICK = new Event<>(EndLevelTick.class);
    interface EndLevelTick {
        void onEndTick(ServerLevel level);
    }
}
