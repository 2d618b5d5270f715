// Stand-in for Minecraft 1.21.9's class_315 (client.option.GameOptions): the HUD flag and the three keys the mod polls.
package net.minecraft;

public class class_315 {
    private static final class_304.class_11900 MOVEMENT = class_304.class_11900.method_74698(class_2960.method_60655("minecraft", "movement"));

    public boolean field_1842;
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, 87, MOVEMENT);
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, 340, MOVEMENT);
    public final class_304 field_1903 = new class_304("key.jump", class_3675.class_307.field_1668, 32, MOVEMENT);
}
