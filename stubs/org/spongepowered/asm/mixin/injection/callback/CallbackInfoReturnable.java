// Stand-in for Mixin.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * No setReturnValue, so the value stays null.
 */
public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;
    public R getReturnValue() { return returnValue; }
}
