// Stand-in for Minecraft: particle types by registry name, with their codecs.
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import java.util.function.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public interface ParticleTypes {
    ParticleOptions CLOUD = Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace("cloud"), new ParticleOptions() { });
    Codec<ParticleOptions> CODEC = BuiltInRegistries.PARTICLE_TYPE.byNameCodec().dispatch("type", Function.identity(), MapCodec::unit);
    StreamCodec<RegistryFriendlyByteBuf, ParticleOptions> STREAM_CODEC = StreamCodec.of((buffer, particle) ->
            buffer.writeVarInt(BuiltInRegistries.PARTICLE_TYPE.listElements().map(Holder::value).toList().indexOf(particle)),
            buffer -> BuiltInRegistries.PARTICLE_TYPE.listElements().toList().get(buffer.readVarInt()).value());
}
