// Stand-in for Minecraft 1.21.9's class_7706 (item.ItemGroups).
package net.minecraft;

public final class class_7706 {
    public static final class_5321<class_1761> field_40202 = class_5321.method_29179(class_7923.field_44687.method_46765(), class_2960.method_60655("minecraft", "combat"));

    private class_7706() {}
}
