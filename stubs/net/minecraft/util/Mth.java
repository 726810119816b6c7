// Stand-in for Minecraft.
package net.minecraft.util;

public interface Mth {
    float EPSILON = 1.0E-5F;
    static int floor(double value) { return (int) Math.floor(value); }
}
