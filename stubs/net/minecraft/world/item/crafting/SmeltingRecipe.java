// Stand-in for Minecraft, with the ingredient and result only.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;

public record SmeltingRecipe(Item input, ItemStack result) {
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) { return result.copy(); }
}
