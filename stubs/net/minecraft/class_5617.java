// Stand-in for Minecraft 1.21.9's class_5617 (client.render.entity.EntityRendererFactory) and its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T, ?> create(class_5618 ctx);

    class class_5618 {}
}
