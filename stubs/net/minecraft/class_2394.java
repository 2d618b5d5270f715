// Stand-in for Minecraft 1.21.9's class_2394 (particle.ParticleEffect).
package net.minecraft;

public interface class_2394 {}
