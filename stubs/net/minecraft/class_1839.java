// Stand-in for Minecraft 1.21.9's class_1839 (item.consume.UseAction).
package net.minecraft;

public enum class_1839 {
    field_8952
}
