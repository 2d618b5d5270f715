// Stand-in for Minecraft 1.21.9's class_9779 (client.render.RenderTickCounter): the frame's length, which the
// host hands each overlay.
package net.minecraft;

public interface class_9779 {
    /** getDynamicDeltaTicks: how many game ticks the last frame took. */
    float method_60636();
}
