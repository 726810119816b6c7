// Stand-in for Fabric API.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class AttachmentRegistry {
    public static <A> AttachmentType<A> create(Identifier id, Consumer<Builder<A>> consumer) {
        var builder = new Builder<A>();
        consumer.accept(builder);
        return new AttachmentType<>(id, builder.initializer);
    }
    public static final class Builder<A> {
        private Supplier<A> initializer;
        public Builder<A> initializer(Supplier<A> initializer) { this.initializer = initializer; return this; }
        /**
         * persistent and syncWith drop their arguments, which Fabric API keeps on the attachment
         * type.
         */
        public Builder<A> persistent(Codec<A> codec) { return this; }
        public Builder<A> syncWith(StreamCodec<? super RegistryFriendlyByteBuf, A> codec, AttachmentSyncPredicate predicate) { return this; }
    }
}
