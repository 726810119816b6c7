// Stand-in for Minecraft; the stand-in's loot conditions use no context parameters, so every list passes.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.util.context.*;

public interface Validatable {
    static <T extends Validatable> Function<List<T>, DataResult<List<T>>> listValidatorForContext(ContextKeySet params) { return DataResult::success; }
}
