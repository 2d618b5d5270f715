// Stand-in for Minecraft 1.21.9's class_897 (client.render.entity.EntityRenderer).
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 ctx) {}

    public abstract S method_55269();
}
