// Stand-in for Minecraft, holding the smelting recipes that a world's set-up adds.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.level.*;

public record RecipeManager(List<RecipeHolder<SmeltingRecipe>> recipes) {
    // Stand-in for the loading of recipes from data packs.
    public void add(RecipeHolder<SmeltingRecipe> recipe) { recipes.add(recipe); }
    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, Level level) {
        return recipes.stream().filter(recipe -> input.item().is(recipe.value().input())).findFirst();
    }
}
