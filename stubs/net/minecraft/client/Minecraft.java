// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.client.multiplayer.*;
import net.minecraft.client.player.*;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.extract.*;
import org.spongepowered.asm.mixin.*;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public final GameRenderer gameRenderer = new GameRenderer();
    public final LevelRenderer levelRenderer = Mixins.create(LevelRenderer.class);
    public final LevelExtractor levelExtractor = new LevelExtractor();
    public static Minecraft getInstance() { return instance == null ? instance = new Minecraft() : instance; }
}
