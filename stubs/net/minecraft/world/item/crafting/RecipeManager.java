// Stand-in for Minecraft.
package net.minecraft.world.item.crafting;

import java.util.*;
import net.minecraft.world.level.*;

public class RecipeManager {
    private final List<RecipeHolder<SmeltingRecipe>> recipes = new ArrayList<>();
    // Stand-in for the loading of recipes from data packs.
    public void add(RecipeHolder<SmeltingRecipe> recipe) { recipes.add(recipe); }
    public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, Level level) {
        return recipes.stream().filter(recipe -> recipe.value().matches(input, level)).findFirst();
    }
}
