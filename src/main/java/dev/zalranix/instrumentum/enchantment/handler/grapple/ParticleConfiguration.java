/*
 * Describes which particle to show and a maximum amount, readable from data files and sendable
 * over the network.
 */
package dev.zalranix.instrumentum.enchantment.handler.grapple;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ParticleConfiguration(ParticleOptions particle, int maxAmount) {
    /**
     * The particle is required; max_amount defaults to 1 when absent.
     */
    public static final Codec<ParticleConfiguration> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                    ParticleTypes.CODEC.fieldOf("particle").forGetter(ParticleConfiguration::particle),
                    Codec.INT.optionalFieldOf("max_amount", 1).forGetter(ParticleConfiguration::maxAmount)
            ).apply(instance, ParticleConfiguration::new)
    );

    /**
     * Both fields are always written, the amount as a variable-length int, in the order the
     * constructor takes them.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, ParticleConfiguration> STREAM_CODEC = StreamCodec.composite(
            ParticleTypes.STREAM_CODEC, ParticleConfiguration::particle,
            ByteBufCodecs.VAR_INT, ParticleConfiguration::maxAmount,
            ParticleConfiguration::new
    );
}
