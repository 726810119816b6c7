// Stand-in for Minecraft.
package net.minecraft.core.component;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());
    public <T> T get(DataComponentType<? extends T> type) { return (T) map.get(type); }
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) { return (T) map.getOrDefault(type, defaultValue); }
    public boolean has(DataComponentType<?> type) { return map.containsKey(type); }
    public static Codec<DataComponentMap> makeCodec(Codec<DataComponentType<?>> typeCodec) {
        return Codec.of(components -> {
            var json = new JsonObject();
            components.map.forEach((type, value) -> json.add(typeCodec.write(type).getAsString(), ((Codec<Object>) type.codec()).write(value)));
            return json;
        }, json -> {
            Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(entry -> {
                var type = typeCodec.read(new JsonPrimitive(entry.getKey()));
                map.put(type, type.codec().read(entry.getValue()));
            });
            return new DataComponentMap(map);
        });
    }
}
