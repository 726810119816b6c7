// Stand-in for Minecraft.
package net.minecraft.client.renderer.rendertype;

public final class RenderTypes {
    private static final RenderType LINES = new RenderType();
    public static RenderType lines() { return LINES; }
}
