// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public record SmeltingRecipe(Ingredient input, ItemStack result) {
    public boolean matches(SingleRecipeInput input, Level level) { return this.input.test(input.item()); }
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) { return result.copy(); }
}
