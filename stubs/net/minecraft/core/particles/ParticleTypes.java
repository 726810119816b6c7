// Stand-in for Minecraft.
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public final class ParticleTypes {
    public static final ParticleOptions CLOUD = Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace("cloud"), new ParticleOptions() { });
    public static final Codec<ParticleOptions> CODEC = BuiltInRegistries.PARTICLE_TYPE.byNameCodec().dispatch("type", Function.identity(), MapCodec::unit);
    public static final StreamCodec<RegistryFriendlyByteBuf, ParticleOptions> STREAM_CODEC = StreamCodec.of((buffer, particle) ->
            buffer.writeUtf(BuiltInRegistries.PARTICLE_TYPE.getKey(particle).toString()), buffer -> BuiltInRegistries.PARTICLE_TYPE.getValue(Identifier.parse(buffer.readUtf())));
}
