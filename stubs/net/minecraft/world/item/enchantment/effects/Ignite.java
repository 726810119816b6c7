// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment.effects;

import com.mojang.serialization.*;
import net.minecraft.world.item.enchantment.*;

public record Ignite(LevelBasedValue duration) implements EnchantmentEntityEffect {
    public static final MapCodec<Ignite> CODEC = LevelBasedValue.CODEC.fieldOf("duration").xmap(Ignite::new, Ignite::duration);
    public MapCodec<Ignite> codec() { return CODEC; }
}
