// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.concurrent.*;
import java.util.function.*;

public record DataResult<R>(R value, String error) {
    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    // Stand-in helper: the value, or the error it throws.
    static <R> DataResult<R> of(Supplier<R> value) {
        try {
            return success(value.get());
        } catch (RuntimeException e) {
            return new DataResult<>(null, e.toString());
        }
    }
    // Stand-in helper: a reflective call, its checked exception unchecked.
    public static <R> R reflect(Callable<R> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    public R getOrThrow() { if (error != null) throw new IllegalStateException(error); return value; }
}
