// Stand-in for Minecraft.
package net.minecraft.util;

public final class Mth {
    public static final float EPSILON = 1.0E-5F;
    public static int floor(double value) { return (int) Math.floor(value); }
}
