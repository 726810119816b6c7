// Stand-in for Minecraft.
package net.minecraft.client.renderer.rendertype;

public interface RenderTypes {
    RenderType LINES = new RenderType();
    static RenderType lines() { return LINES; }
}
