// Stand-in for Minecraft 1.21.9's class_2398 (particle.ParticleTypes): the ones the mod spawns.
package net.minecraft;

public final class class_2398 {
    public static final class_2400 field_11203 = new class_2400("poof");
    public static final class_2400 field_11205 = new class_2400("crit");
    public static final class_2400 field_11207 = new class_2400("end_rod");
    public static final class_2400 field_11209 = new class_2400("damage_indicator");
    public static final class_2400 field_11237 = new class_2400("large_smoke");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_17430 = new class_2400("campfire_cosy_smoke");
    public static final class_2400 field_27783 = new class_2400("small_flame");

    private class_2398() {}
}
