// Stand-in for Minecraft 1.21.9's class_2945 (entity.data.DataTracker) and its Builder.
package net.minecraft;

public class class_2945 {
    public static class class_9222 {}
}
