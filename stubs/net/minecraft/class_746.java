// Stand-in for Minecraft 1.21.9's class_746 (client.network.ClientPlayerEntity): the local player and its input.
package net.minecraft;

public class class_746 extends class_742 {
    public class_744 field_3913 = new class_744();

    public class_746(class_1937 world) {
        super(world);
    }
}
