// Stand-in for Minecraft 1.21.9's class_310 (client.MinecraftClient): the player, options, paused flag, window and text
// renderer. The host builds one; it is then the instance.
package net.minecraft;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public boolean paused;
    private class_1041 window;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public boolean method_1493() {
        return paused;
    }

    public class_1041 method_22683() {
        if (window == null) window = new class_1041();
        return window;
    }
}
