// Stand-in for Minecraft 1.21.9's class_9139 (network.codec.PacketCodec); no network here, only the type.
package net.minecraft;

public interface class_9139<B, V> {}
