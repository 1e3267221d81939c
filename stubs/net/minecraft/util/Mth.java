// Stand-in for Minecraft's Mth.
package net.minecraft.util;

public class Mth {
    public static int log2(int value) { return 31 - Integer.numberOfLeadingZeros(value); }
}
