// Stand-in for Mixin.
package org.spongepowered.asm.mixin.injection.callback;

/**
 * cancel never throws, unlike Mixin's when not cancellable.
 */
public class CallbackInfo {
    private boolean cancelled;
    public boolean isCancelled() { return cancelled; }
    public void cancel() { cancelled = true; }
}
