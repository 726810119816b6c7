// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.*;

public interface LevelBasedValue {
    float calculate(int level);
    static Constant constant(float value) { return new Constant(value); }
    static Linear perLevel(float base, float perLevelAboveFirst) { return new Linear(base, perLevelAboveFirst); }
    static Linear perLevel(float perLevel) { return perLevel(perLevel, perLevel); }
    static Lookup lookup(List<Float> values, LevelBasedValue fallback) { return new Lookup(values, fallback); }
    record Constant(float value) implements LevelBasedValue {
        public float calculate(int level) { return value; }
    }
    record Linear(float base, float perLevelAboveFirst) implements LevelBasedValue {
        public float calculate(int level) { return base + perLevelAboveFirst * (level - 1); }
    }
    record Lookup(List<Float> values, LevelBasedValue fallback) implements LevelBasedValue {
        public float calculate(int level) { return level <= values.size() ? values.get(level - 1) : fallback.calculate(level); }
    }
}
