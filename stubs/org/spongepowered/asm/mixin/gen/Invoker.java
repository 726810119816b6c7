// Stand-in for Mixin.
package org.spongepowered.asm.mixin.gen;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Invoker {
    String value();
}
