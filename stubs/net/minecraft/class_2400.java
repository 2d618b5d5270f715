// Stand-in for Minecraft 1.21.9's class_2400 (particle.SimpleParticleType).
package net.minecraft;

public class class_2400 implements class_2394 {
    private final String name;

    class_2400(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
