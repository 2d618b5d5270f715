// Stand-in for Minecraft 1.21.9's class_2498 (sound.BlockSoundGroup), compared by identity.
package net.minecraft;

/**
 * Holds no sounds, volume or pitch, unlike Minecraft's; only identity tells groups apart.
 */
public class class_2498 {
    public static final class_2498 field_11533 = new class_2498();
    public static final class_2498 field_27204 = new class_2498();
    public static final class_2498 field_11544 = new class_2498();
    public static final class_2498 field_29033 = new class_2498();
    public static final class_2498 field_11547 = new class_2498();
    public static final class_2498 field_40315 = new class_2498();
    public static final class_2498 field_40314 = new class_2498();
    public static final class_2498 field_11537 = new class_2498();
    public static final class_2498 field_11529 = new class_2498();
    public static final class_2498 field_11526 = new class_2498();
    public static final class_2498 field_37640 = new class_2498();
}
