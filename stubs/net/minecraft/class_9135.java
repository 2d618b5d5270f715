// Stand-in for Minecraft 1.21.9's class_9135 (network.codec.PacketCodecs).
package net.minecraft;

public final class class_9135 {
    /**
     * Empty markers; nothing is encoded.
     */
    public static final class_9139<Object, Integer> field_49675 = new class_9139<>() {};
    public static final class_9139<Object, Float> field_48552 = new class_9139<>() {};

    private class_9135() {}
}
