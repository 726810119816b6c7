// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.function.*;

public record DataResult<R>(R value, String error) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message.get()); }
    // Stand-in helper: the value, or the error it throws.
    static <R> DataResult<R> of(Supplier<R> value) {
        try {
            return success(value.get());
        } catch (RuntimeException e) {
            return error(e::toString);
        }
    }
    public R getOrThrow() {
        if (error != null) throw new IllegalStateException(error);
        return value;
    }
}
