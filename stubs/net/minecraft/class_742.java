// Stand-in for Minecraft 1.21.9's class_742 (client.network.AbstractClientPlayerEntity).
package net.minecraft;

public class class_742 extends class_1657 {
    public class_742(class_1937 world) {
        super(world);
    }
}
