// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import java.util.*;
import net.minecraft.world.level.storage.loot.predicates.*;

public record TargetedConditionalEffect<T>(EnchantmentTarget enchanted, EnchantmentTarget affected, T effect, Optional<LootItemCondition> requirements) {
}
