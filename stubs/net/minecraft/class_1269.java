// Stand-in for Minecraft 1.21.9's class_1269 (util.ActionResult): singletons compared with ==.
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860();
    class_9860 field_21466 = new class_9860();
    class_9857 field_5814 = new class_9857();
    class_1269 field_5811 = new class_1269() {};

    final class class_9860 implements class_1269 {
        private class_9860() {}
    }

    final class class_9857 implements class_1269 {
        private class_9857() {}
    }
}
