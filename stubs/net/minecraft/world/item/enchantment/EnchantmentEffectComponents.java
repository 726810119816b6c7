// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.component.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.enchantment.effects.*;

public interface EnchantmentEffectComponents {
    /**
     * Holds only Ignite effects in this stub, where vanilla allows any entity effect.
     */
    DataComponentType<List<TargetedConditionalEffect<Ignite>>> POST_ATTACK = Registry.register(BuiltInRegistries.ENCHANTMENT_EFFECT_COMPONENT_TYPE,
            Identifier.withDefaultNamespace("post_attack"), DataComponentType.<List<TargetedConditionalEffect<Ignite>>>builder().build());
}
