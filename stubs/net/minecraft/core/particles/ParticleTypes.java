// Stand-in for Minecraft: particle types by registry name, with their codecs.
package net.minecraft.core.particles;

import com.mojang.serialization.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.*;
import net.minecraft.network.codec.*;
import net.minecraft.resources.*;

public interface ParticleTypes {
    ParticleOptions CLOUD = Registry.register(BuiltInRegistries.PARTICLE_TYPE, Identifier.withDefaultNamespace("cloud"), new ParticleOptions() { });
    // The stand-in's particles have no options, so only the type is written.
    Codec<ParticleOptions> CODEC = BuiltInRegistries.PARTICLE_TYPE.byNameCodec().fieldOf("type").codec();
    StreamCodec<RegistryFriendlyByteBuf, ParticleOptions> STREAM_CODEC = StreamCodec.of((buffer, particle) ->
            buffer.writeVarInt(BuiltInRegistries.PARTICLE_TYPE.listElements().map(Holder::value).toList().indexOf(particle)),
            buffer -> BuiltInRegistries.PARTICLE_TYPE.listElements().toList().get(buffer.readVarInt()).value());
}
