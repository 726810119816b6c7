// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.util.context.*;

public interface Validatable {
    default Set<ContextKey<?>> getReferencedContextParams() { return Set.of(); }
    static <T extends Validatable> Function<List<T>, DataResult<List<T>>> listValidatorForContext(ContextKeySet params) {
        return list -> list.stream().flatMap(element -> element.getReferencedContextParams().stream()).filter(key -> !params.allowed().contains(key)).findFirst()
                .map(key -> DataResult.<List<T>>error(() -> "Parameter " + key.name() + " is not provided in this context")).orElseGet(() -> DataResult.success(list));
    }
}
