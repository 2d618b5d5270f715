// Stand-in for Minecraft 1.21.9's class_7924 (registry.RegistryKeys).
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60655("minecraft", "item"));

    private class_7924() {}
}
