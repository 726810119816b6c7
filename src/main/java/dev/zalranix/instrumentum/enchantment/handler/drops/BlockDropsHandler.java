package dev.zalranix.instrumentum.enchantment.handler.drops;

import dev.zalranix.instrumentum.Instrumentum;
import dev.zalranix.instrumentum.enchantment.InstrumentumEnchantmentEffectComponents;

import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SingleRecipeInput;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/**
 * Blaze smelts the drops of the blocks its tool breaks; Collect puts them into the breaking player's inventory.
 */
public final class BlockDropsHandler {
    private BlockDropsHandler() {
    }

    public static void bootstrap() {
        Instrumentum.bootstrapLog("Block Drops Handler");
        // MODIFY_DROPS runs for every loot table. The tool checks below are what limit the changes
        // to enchanted tools.
        LootTableEvents.MODIFY_DROPS.register(BlockDropsHandler::modifyDrops);
    }

    // Smelting comes first, so that both together collect the smelted items.
    private static void modifyDrops(Holder<LootTable> lootTable, LootContext context, List<ItemStack> drops) {
        // Null when the loot context has no tool; such drops pass through unchanged.
        ItemStack tool = context.getOptionalParameter(LootContextParams.TOOL);

        if (tool != null && EnchantmentHelper.has(tool, InstrumentumEnchantmentEffectComponents.SMELT_DROPS)) {
            // A drop without a smelting recipe stays as it is; a smelted one keeps its count.
            drops.replaceAll(drop -> context.getLevel().recipeAccess().getRecipeFor(RecipeType.SMELTING, new SingleRecipeInput(drop), context.getLevel())
                    .map(recipe -> recipe.value().assemble(new SingleRecipeInput(drop), context.getLevel().registryAccess()).copyWithCount(drop.getCount()))
                    .orElse(drop));
        }

        // What doesn't fit stays in the drops.
        if (tool != null && EnchantmentHelper.has(tool, InstrumentumEnchantmentEffectComponents.COLLECT)
                && context.getOptionalParameter(LootContextParams.THIS_ENTITY) instanceof Player player) {
            // A stack leaves the drops only when Inventory.add reports success. With a full
            // inventory, the test finds the raw iron still dropped.
            drops.removeIf(drop -> player.getInventory().add(drop));
        }
    }
}
