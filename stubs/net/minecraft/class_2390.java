// Stand-in for Minecraft 1.21.9's class_2390 (particle.DustParticleEffect).
package net.minecraft;

public record class_2390(int color, float scale) implements class_2394 {
    public class_2390 {
        scale = class_3532.method_15363(scale, 0.01f, 4f);
    }
}
