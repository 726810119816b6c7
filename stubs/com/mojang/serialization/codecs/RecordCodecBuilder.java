// Stand-in for DataFixerUpper.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> codec) {
    public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) { return new RecordCodecBuilder<>(getter, codec); }
    public static <O> Codec<O> create(Function<Instance<O>, MapCodec<O>> builder) { return mapCodec(builder).codec(); }
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) { return builder.apply(new Instance<>()); }
    private static <O> MapCodec<O> build(Function<List<Object>, O> constructor, RecordCodecBuilder<O, ?>... fields) {
        return MapCodec.of((value, map) -> {
            for (var field : fields) ((RecordCodecBuilder<O, Object>) field).codec.write(field.getter.apply(value), map);
        }, map -> constructor.apply(Arrays.stream(fields).map(field -> (Object) field.codec.read(map)).toList()));
    }
    // Stand-in helper: a record's map codec, one field codec for each of its components in order.
    public static <O extends Record> MapCodec<O> record(Class<O> type, MapCodec<?>... fields) {
        var components = type.getRecordComponents();
        return MapCodec.of((value, map) -> {
            for (int i = 0; i < fields.length; i++) {
                var accessor = components[i].getAccessor();
                ((MapCodec<Object>) fields[i]).write(reflect(() -> accessor.invoke(value)), map);
            }
        }, map -> reflect(() -> type.cast(type.getDeclaredConstructors()[0].newInstance(Arrays.stream(fields).map(field -> field.read(map)).toArray()))));
    }
    private static <T> T reflect(Callable<T> call) {
        try {
            return call.call();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
    public static final class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }
        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
    }
    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v.get(0), (B) v.get(1)), a, b); }
    }
    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> f) { return build(v -> f.apply((A) v.get(0), (B) v.get(1), (C) v.get(2)), a, b, c); }
    }
}
