// Stand-in for Minecraft 1.21.9's class_9779 (client.render.RenderTickCounter); the overlays only receive it.
package net.minecraft;

public interface class_9779 {}
