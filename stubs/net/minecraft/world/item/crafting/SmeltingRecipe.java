// Stand-in for Minecraft, with the ingredient and result only.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record SmeltingRecipe(Item input, ItemStack result) {
    public boolean matches(SingleRecipeInput input, Level level) { return input.item().is(this.input); }
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) { return result.copy(); }
}
