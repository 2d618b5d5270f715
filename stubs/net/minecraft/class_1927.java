// Stand-in for Minecraft 1.21.9's class_1927 (world.explosion.Explosion); the mod only passes null.
package net.minecraft;

public interface class_1927 {}
