// Stand-in for Minecraft 1.21.9's class_5321 (registry.RegistryKey): a registry id and a value id.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    private static final class_2960 ROOT = class_2960.method_60655("minecraft", "root");

    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    /** ofRegistry */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(ROOT, id);
    }

    /** getValue */
    public class_2960 method_29177() {
        return value;
    }
}
