// Stand-in for Minecraft 1.21.9's class_1041 (client.util.Window): a real GLFW window, made on GLFW's null platform so it
// needs no display.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    class_1041() {
        GLFW.glfwInitHint(GLFW.GLFW_PLATFORM, GLFW.GLFW_PLATFORM_NULL);
        if (!GLFW.glfwInit()) throw new IllegalStateException("GLFW could not start");
        GLFW.glfwDefaultWindowHints();
        // No OpenGL context is made here, unlike the game's window, so GL calls on this handle
        // cannot work.
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
        handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0L, 0L);
        if (handle == 0L) throw new IllegalStateException("GLFW made no window");
    }

    public long method_4490() {
        return handle;
    }
}
