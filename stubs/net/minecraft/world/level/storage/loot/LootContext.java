// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.*;
import net.minecraft.util.*;
import net.minecraft.util.context.*;

public record LootContext(LootParams params, RandomSource getRandom) {
    public <T> T getOptionalParameter(ContextKey<T> key) { return params.getOptionalParameter(key); }
    public ServerLevel getLevel() { return params.getLevel(); }
}
