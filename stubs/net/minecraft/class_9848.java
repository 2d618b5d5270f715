// Stand-in for Minecraft 1.21.9's class_9848 (util.math.ColorHelper).
package net.minecraft;

public final class class_9848 {
    private class_9848() {}

    /** fromFloats: 0..1 channels packed as ARGB. */
    public static int method_61318(float a, float r, float g, float b) {
        // Channels are not masked here, so above 1 spills over; the game masks each to 8 bits.
        return channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
    }

    private static int channel(float f) {
        return (int) Math.floor(f * 255f);
    }
}
