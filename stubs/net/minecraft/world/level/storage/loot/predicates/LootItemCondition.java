// Stand-in for Minecraft, written under its "condition" type; the stand-in does not test conditions.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public interface LootItemCondition {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.types(Map.<String, MapCodec<? extends LootItemCondition>>of("minecraft:damage_source_properties",
            DamageSourceCondition.CODEC)).dispatch("condition", LootItemCondition::codec, Function.identity());
    MapCodec<? extends LootItemCondition> codec();
    interface Builder {
        LootItemCondition build();
    }
}
