// Stand-in for Minecraft's client: the player and renderers that the mod reads; no window is opened.
package net.minecraft.client;

import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.extract.*;
import org.spongepowered.asm.mixin.*;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer player;
    public final GameRenderer gameRenderer = new GameRenderer(new Camera(), new GameRenderer.GameRenderState());
    public final LevelRenderer levelRenderer = Mixins.create(LevelRenderer.class);
    public final LevelExtractor levelExtractor = new LevelExtractor();
    public static Minecraft getInstance() { return INSTANCE; }
}
