// Stand-in for Minecraft 1.21.9's class_3959 (world.RaycastContext): the segment a raycast follows.
package net.minecraft;

public class class_3959 {
    final class_243 start;
    final class_243 end;

    /**
     * Shape, fluid and entity are dropped here, unlike the game.
     */
    public class_3959(class_243 start, class_243 end, class_3960 shape, class_242 fluid, class_1297 entity) {
        this.start = start;
        this.end = end;
    }

    public enum class_3960 {
        field_17558
    }

    public enum class_242 {
        field_1348
    }
}
