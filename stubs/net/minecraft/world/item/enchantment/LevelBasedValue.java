// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.record;

public interface LevelBasedValue {
    Codec<LevelBasedValue> DISPATCH_CODEC = Codec.types(Map.<String, MapCodec<? extends LevelBasedValue>>of("minecraft:constant", Constant.CODEC,
            "minecraft:linear", Linear.CODEC, "minecraft:lookup", Lookup.CODEC)).dispatch("type", LevelBasedValue::codec, Function.identity());
    // A constant is written as a plain number.
    Codec<LevelBasedValue> CODEC = Codec.of(value -> value instanceof Constant constant ? new JsonPrimitive(constant.value) : DISPATCH_CODEC.write(value),
            json -> json.isJsonPrimitive() ? new Constant(json.getAsFloat()) : DISPATCH_CODEC.read(json));
    float calculate(int level);
    MapCodec<? extends LevelBasedValue> codec();
    static Constant constant(float value) { return new Constant(value); }
    static Linear perLevel(float base, float perLevelAboveFirst) { return new Linear(base, perLevelAboveFirst); }
    static Linear perLevel(float perLevel) { return perLevel(perLevel, perLevel); }
    static Lookup lookup(List<Float> values, LevelBasedValue fallback) { return new Lookup(values, fallback); }
    record Constant(float value) implements LevelBasedValue {
        public static final MapCodec<Constant> CODEC = record(Constant.class, Codec.FLOAT.fieldOf("value"));
        public float calculate(int level) { return value; }
        public MapCodec<Constant> codec() { return CODEC; }
    }
    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        public static final MapCodec<Linear> CODEC = record(Linear.class, Codec.FLOAT.fieldOf("base"), Codec.FLOAT.fieldOf("per_level_above_first"));
        public float calculate(int level) { return base + perLevelAboveFirst * (level - 1); }
        public MapCodec<Linear> codec() { return CODEC; }
    }
    record Lookup(List<Float> values, LevelBasedValue fallback) implements LevelBasedValue {
        public static final MapCodec<Lookup> CODEC = record(Lookup.class, Codec.FLOAT.listOf().fieldOf("values"), Codec.lazyInitialized(() -> LevelBasedValue.CODEC).fieldOf("fallback"));
        public float calculate(int level) { return level <= values.size() ? values.get(level - 1) : fallback.calculate(level); }
        public MapCodec<Lookup> codec() { return CODEC; }
    }
}
