// Stand-in for Minecraft.
package net.minecraft.resources;

import com.mojang.serialization.*;

public record Identifier(String getNamespace, String getPath) {
    public static final Codec<Identifier> CODEC = Codec.STRING.xmap(Identifier::parse, Identifier::toString);
    public static Identifier fromNamespaceAndPath(String namespace, String path) { return new Identifier(namespace, path); }
    public static Identifier withDefaultNamespace(String path) { return new Identifier("minecraft", path); }
    /**
     * Validates no characters, where Minecraft throws on invalid ids.
     */
    public static Identifier parse(String id) { return id.contains(":") ? new Identifier(id.split(":")[0], id.split(":")[1]) : withDefaultNamespace(id); }
    public String toString() { return getNamespace + ":" + getPath; }
}
