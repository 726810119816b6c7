// Stand-in for DataFixerUpper.
package com.mojang.serialization;

/**
 * Implements no DynamicOps, unlike DataFixerUpper.
 */
public final class JsonOps {
    public static final JsonOps INSTANCE = new JsonOps();
}
