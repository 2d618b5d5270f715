// Stand-in for Minecraft 1.21.9's class_3532 (util.math.MathHelper).
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static float method_16439(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    public static float method_15363(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float method_15393(float degrees) {
        float f = degrees % 360f;
        if (f >= 180f) f -= 360f;
        if (f < -180f) f += 360f;
        return f;
    }
}
