// Stand-in for Fabric API: creates attachment types and registers each id once.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class AttachmentRegistry {
    private static final Set<Identifier> IDS = new HashSet<>();
    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        if (!IDS.add(id)) throw new IllegalArgumentException("Duplicate attachment type " + id);
        var builder = new Builder<A>();
        consumer.accept(builder);
        return new AttachmentType<>(id, builder.initializer);
    }
    public static final class Builder<A> {
        private Supplier<A> initializer;
        public Builder<A> initializer(Supplier<A> initializer) { this.initializer = initializer; return this; }
        public Builder<A> persistent(Codec<A> codec) { return this; }
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { return this; }
    }
}
