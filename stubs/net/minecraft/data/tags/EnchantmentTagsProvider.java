// Stand-in for Minecraft.
package net.minecraft.data.tags;

import java.util.concurrent.*;
import net.fabricmc.fabric.api.datagen.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.enchantment.*;

public abstract class EnchantmentTagsProvider extends KeyTagProvider<Enchantment> {
    public EnchantmentTagsProvider(FabricPackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider) { super(output, Registries.ENCHANTMENT, lookupProvider); }
}
