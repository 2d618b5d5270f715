// Stand-in for Minecraft 1.21.9's class_7923 (registry.Registries): the five registries the mod writes to.
package net.minecraft;

/**
 * Holds only five registries, where Minecraft's Registries holds every built-in registry.
 */
public final class class_7923 {
    public static final class_2378<class_3414> field_41172 = new class_2378<>(key("sound_event"));
    public static final class_7922<class_1299<?>> field_41177 = new class_7922<>(key("entity_type"));
    public static final class_7922<class_1792> field_41178 = new class_7922<>(class_7924.field_41197);
    public static final class_2378<class_1761> field_44687 = new class_2378<>(key("item_group"));
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>(key("data_component_type"));

    private class_7923() {}

    private static <T> class_5321<class_2378<T>> key(String path) {
        return class_5321.method_29180(class_2960.method_60655("minecraft", path));
    }
}
