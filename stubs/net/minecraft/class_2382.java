// Stand-in for Minecraft 1.21.9's class_2382 (util.math.Vec3i): an integer position, equal by value.
package net.minecraft;

public class class_2382 {
    final int x;
    final int y;
    final int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10264() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }
}
