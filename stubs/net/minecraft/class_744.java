// Stand-in for Minecraft 1.21.9's class_744 (client.input.Input): the key state and movement vector the host sets.
package net.minecraft;

public class class_744 {
    public class_10185 field_54155 = new class_10185(false, false, false, false, false, false, false);
    public class_241 movementVector = new class_241(0f, 0f);

    public class_241 method_3128() {
        return movementVector;
    }
}
