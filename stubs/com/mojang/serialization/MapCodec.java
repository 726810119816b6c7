// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.*;
import com.mojang.serialization.codecs.*;
import java.util.function.*;

public interface MapCodec<A> {
    void write(A value, JsonObject map);
    A read(JsonObject map);
    static <A> MapCodec<A> of(BiConsumer<A, JsonObject> write, Function<JsonObject, A> read) {
        return new MapCodec<>() {
            public void write(A value, JsonObject map) { write.accept(value, map); }
            public A read(JsonObject map) { return read.apply(map); }
        };
    }
    static <A> Codec<A> unitCodec(A value) { return MapCodec.<A>of((unit, map) -> { }, map -> value).codec(); }
    default <S> MapCodec<S> xmap(Function<A, S> to, Function<S, A> from) { return of((value, map) -> write(from.apply(value), map), map -> to.apply(read(map))); }
    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.of(getter, this); }
    default Codec<A> codec() { return Codec.of(value -> { var map = new JsonObject(); write(value, map); return map; }, json -> read(json.getAsJsonObject())); }
}
