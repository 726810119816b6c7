// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot.predicates;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.world.level.storage.loot.*;

public interface LootItemCondition extends Validatable {
    Codec<LootItemCondition> DIRECT_CODEC = Codec.types(Map.<String, MapCodec<? extends LootItemCondition>>of("minecraft:damage_source_properties",
            DamageSourceCondition.CODEC)).dispatch("condition", LootItemCondition::codec, Function.identity());
    MapCodec<? extends LootItemCondition> codec();
    interface Builder {
        LootItemCondition build();
    }
}
