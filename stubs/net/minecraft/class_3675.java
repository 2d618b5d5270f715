// Stand-in for Minecraft 1.21.9's class_3675 (client.util.InputUtil) and its Type.
package net.minecraft;

public class class_3675 {
    public enum class_307 {
        field_1668
    }
}
