// Stand-in for Minecraft 1.21.9's class_5819 (util.math.random.Random).
package net.minecraft;

import java.util.Random;

/**
 * Unseedable here, unlike Minecraft's Random.
 */
public class class_5819 {
    private final Random random = new Random();

    public double method_43058() {
        return random.nextDouble();
    }

    public float method_43057() {
        return random.nextFloat();
    }
}
