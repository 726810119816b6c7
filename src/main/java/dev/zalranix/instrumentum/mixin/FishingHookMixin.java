/*
 * Runs the grapple logic each time a fishing hook is reeled in, passing the hook's owning player
 * and the rod used.
 */
package dev.zalranix.instrumentum.mixin;

import dev.zalranix.instrumentum.enchantment.handler.grapple.GrappleHandler;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(FishingHook.class)
public abstract class FishingHookMixin {
    @Shadow
    public abstract @Nullable Player getPlayerOwner();

    /**
     * Injected at HEAD, so the grapple runs before vanilla retrieval and does not cancel it.
     * getPlayerOwner can return null, and that null is passed on unchanged.
     */
    @Inject(
            method = "retrieve",
            at = @At("HEAD")
    )
    public void injectRetrieve(ItemStack rod, CallbackInfoReturnable<Integer> cir) {
        GrappleHandler.grapple(getPlayerOwner(), rod);
    }
}
