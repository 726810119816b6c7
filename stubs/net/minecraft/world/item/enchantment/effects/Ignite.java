// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.world.item.enchantment.*;
import static com.mojang.serialization.codecs.RecordCodecBuilder.record;

public record Ignite(LevelBasedValue duration) implements EnchantmentEntityEffect {
    public static final MapCodec<Ignite> CODEC = record(Ignite.class, LevelBasedValue.CODEC.fieldOf("duration"));
    public MapCodec<Ignite> codec() { return CODEC; }
}
