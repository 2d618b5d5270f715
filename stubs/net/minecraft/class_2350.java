// Stand-in for Minecraft 1.21.9's class_2350 (util.math.Direction).
package net.minecraft;

public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1),
    field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int x, int y, int z) {
        this.vector = new class_2382(x, y, z);
    }

    public class_2382 method_62675() {
        return vector;
    }

    /** The face on axis 0 (x), 1 (y) or 2 (z) whose normal points toward +axis when positive. */
    static class_2350 face(int axis, boolean positive) {
        return values()[(axis == 0 ? 4 : axis == 1 ? 0 : 2) + (positive ? 1 : 0)];
    }
}
