// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class AttachmentRegistry {
    private static final Map<Identifier, AttachmentType<?>> TYPES = new HashMap<>();
    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        var builder = new Builder<A>();
        consumer.accept(builder);
        var type = new AttachmentType<>(id, builder.initializer, builder.persistenceCodec, builder.syncCodec);
        if (TYPES.putIfAbsent(id, type) != null) throw new IllegalArgumentException("Duplicate attachment type " + id);
        return type;
    }
    public static final class Builder<A> {
        private Supplier<A> initializer;
        private Codec<A> persistenceCodec;
        private StreamCodec<? super RegistryFriendlyByteBuf, A> syncCodec;
        public Builder<A> initializer(Supplier<A> initializer) { this.initializer = initializer; return this; }
        public Builder<A> persistent(Codec<A> codec) { persistenceCodec = codec; return this; }
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { syncCodec = codec; return this; }
    }
}
