// Stand-in for DataFixerUpper: codecs that write values as JSON and read them back.
package com.mojang.serialization;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(JsonPrimitive::new, JsonElement::getAsBoolean);
    Codec<Integer> INT = of(JsonPrimitive::new, JsonElement::getAsInt);
    Codec<String> STRING = of(JsonPrimitive::new, JsonElement::getAsString);
    JsonElement write(A value);
    A read(JsonElement json);
    static <A> Codec<A> of(Function<A, JsonElement> write, Function<JsonElement, A> read) {
        return new Codec<>() {
            public JsonElement write(A value) { return write.apply(value); }
            public A read(JsonElement json) { return read.apply(json); }
        };
    }
    /**
     * ops is ignored and the format is always JSON, unlike DataFixerUpper, which uses the given
     * DynamicOps.
     */
    default DataResult<JsonElement> encodeStart(JsonOps ops, A input) { return DataResult.of(() -> write(input)); }
    default DataResult<A> parse(JsonOps ops, JsonElement input) { return DataResult.of(() -> read(input)); }
    default MapCodec<A> fieldOf(String name) { return MapCodec.of((value, map) -> map.add(name, write(value)), map -> read(Objects.requireNonNull(map.get(name), name))); }
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        return MapCodec.of((value, map) -> value.ifPresent(present -> map.add(name, write(present))), map -> Optional.ofNullable(map.get(name)).map(this::read));
    }
    // As in DataFixerUpper, the default value is left out.
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue), value -> Optional.of(value).filter(present -> !present.equals(defaultValue)));
    }
    default Codec<List<A>> listOf() {
        return of(list -> list.stream().map(this::write).collect(JsonArray::new, JsonArray::add, JsonArray::addAll), json -> json.getAsJsonArray().asList().stream().map(this::read).toList());
    }
    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) { return of(value -> write(from.apply(value)), json -> to.apply(read(json))); }
    /**
     * A failed check throws here, where DataFixerUpper returns an error result; encodeStart and
     * parse turn the throw back into one.
     */
    default Codec<A> validate(Function<A, DataResult<A>> validator) { return xmap(value -> validator.apply(value).getOrThrow(), value -> validator.apply(value).getOrThrow()); }
}
