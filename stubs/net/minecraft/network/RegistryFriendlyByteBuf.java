// Stand-in for Minecraft: a netty buffer with the reads and writes that the stream codecs use.
package net.minecraft.network;

import io.netty.buffer.*;

public record RegistryFriendlyByteBuf(ByteBuf source) {
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void writeVarInt(int value) { for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128); source.writeByte(value); }
    public int readVarInt() {
        int value = 0;
        // Unlike Minecraft, VarInts over five bytes are accepted.
        for (int shift = 0, next = 128; (next & 128) != 0; shift += 7) value |= ((next = source.readByte()) & 127) << shift;
        return value;
    }
}
