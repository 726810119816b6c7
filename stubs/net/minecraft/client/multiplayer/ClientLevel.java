// Stand-in for Minecraft.
package net.minecraft.client.multiplayer;

import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class ClientLevel extends Level {
    public boolean isClientSide() { return true; }
    public Iterable<Entity> entitiesForRendering() { return List.copyOf(entities); }
    public void tick(BooleanSupplier hasTimeLeft) { super.tick(hasTimeLeft); ClientTickEvents.END_LEVEL_TICK.invoker().onEndTick(this); }
}
