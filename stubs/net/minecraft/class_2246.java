// Stand-in for Minecraft 1.21.9's class_2246 (block.Blocks): air, stone, water, ladder and the three blocks the mod names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_2498.field_11544, false, null);
    public static final class_2248 field_10340 = new class_2248(class_2498.field_11544, true, null);
    public static final class_2248 field_10382 = new class_2248(class_2498.field_11544, false, class_3486.field_15517);
    public static final class_2248 field_9983 = new class_2248(class_2498.field_11547, false, null);
    public static final class_2248 field_10114 = new class_2248(new class_2498(), false, null);
    public static final class_2248 field_27879 = new class_2248(new class_2498(), false, null);
    public static final class_2248 field_37576 = new class_2248(class_2498.field_37640, false, null);

    private class_2246() {}
}
