// Stand-in for Minecraft: its tick fires Fabric's END_LEVEL_TICK. Its registries come from a RegistrySetBuilder, a
// shortcut for loading the data pack.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.loot.v3.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;

public class ServerLevel extends Level {
    private final HolderLookup.Provider registries;
    private final Map<ResourceKey<LootTable>, LootTable> lootTables = new HashMap<>();
    private final RecipeManager recipes = new RecipeManager(new ArrayList<>());
    public ServerLevel(HolderLookup.Provider registries) { this.registries = registries; }
    public boolean isClientSide() { return false; }
    public HolderLookup.Provider registryAccess() { return registries; }
    public RecipeManager recipeAccess() { return recipes; }
    public Iterable<Entity> getAllEntities() { return List.copyOf(entities); }
    // Stand-in for the server's loading of a loot table, which fires Fabric's MODIFY.
    public void loadLootTable(ResourceKey<LootTable> key, LootTable.Builder builder, LootTableSource source) {
        LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, registries);
        lootTables.put(key, builder.build());
    }
    public LootTable getLootTable(ResourceKey<LootTable> key) { return lootTables.getOrDefault(key, LootTable.EMPTY); }
    public void tick(BooleanSupplier hasTimeLeft) { super.tick(hasTimeLeft); ServerTickEvents.END_LEVEL_TICK.invoker().onEndTick(this); }
    // Stand-in for Minecraft's RecipeManager, holding the smelting recipes that a world's set-up adds.
    public record RecipeManager(List<RecipeHolder<SmeltingRecipe>> recipes) {
        public void add(RecipeHolder<SmeltingRecipe> recipe) { recipes.add(recipe); }
        public Optional<RecipeHolder<SmeltingRecipe>> getRecipeFor(RecipeType<SmeltingRecipe> type, SingleRecipeInput input, Level level) {
            // Type and level are ignored, since only smelting recipes are held; the first added
            // match wins.
            return recipes.stream().filter(recipe -> input.item().is(recipe.value().input())).findFirst();
        }
    }
}
