// Stand-in for Minecraft.
package net.minecraft.network;

import io.netty.buffer.*;
import java.nio.charset.*;

public record RegistryFriendlyByteBuf(ByteBuf source) {
    public void writeBoolean(boolean value) { source.writeBoolean(value); }
    public boolean readBoolean() { return source.readBoolean(); }
    public void writeVarInt(int value) {
        for (; (value & -128) != 0; value >>>= 7) source.writeByte(value & 127 | 128);
        source.writeByte(value);
    }
    public int readVarInt() {
        int value = 0;
        for (int shift = 0, next = 128; (next & 128) != 0; shift += 7) value |= ((next = source.readByte()) & 127) << shift;
        return value;
    }
    public void writeUtf(String value) {
        var bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        source.writeBytes(bytes);
    }
    public String readUtf() { return source.readCharSequence(readVarInt(), StandardCharsets.UTF_8).toString(); }
}
