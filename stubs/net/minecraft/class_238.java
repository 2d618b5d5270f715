// Stand-in for Minecraft 1.21.9's class_238 (util.math.Box): box maths and the segment entry test.
package net.minecraft;

public class class_238 {
    public final double field_1323;
    public final double field_1322;
    public final double field_1321;
    public final double field_1320;
    public final double field_1325;
    public final double field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.field_1323 = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.field_1321 = Math.min(z1, z2);
        this.field_1320 = Math.max(x1, x2);
        this.field_1325 = Math.max(y1, y2);
        this.field_1324 = Math.max(z1, z2);
    }

    public class_238(class_2338 pos) {
        this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
    }

    public class_243 method_1005() {
        return new class_243((field_1323 + field_1320) / 2, (field_1322 + field_1325) / 2, (field_1321 + field_1324) / 2);
    }

    public class_238 method_1014(double v) {
        return new class_238(field_1323 - v, field_1322 - v, field_1321 - v, field_1320 + v, field_1325 + v, field_1324 + v);
    }

    public class_238 method_18804(class_243 d) {
        return new class_238(
                field_1323 + Math.min(0, d.field_1352), field_1322 + Math.min(0, d.field_1351), field_1321 + Math.min(0, d.field_1350),
                field_1320 + Math.max(0, d.field_1352), field_1325 + Math.max(0, d.field_1351), field_1324 + Math.max(0, d.field_1350));
    }

    /** intersects */
    public boolean method_994(class_238 o) {
        return field_1323 < o.field_1320 && field_1320 > o.field_1323 && field_1322 < o.field_1325
                && field_1325 > o.field_1322 && field_1321 < o.field_1324 && field_1324 > o.field_1321;
    }

    /**
     * Where the segment from a to b enters this box from outside, as a hit on the face it crosses
     * (blockPos is carried through); null when it starts inside or never reaches the box.
     */
    class_3965 enter(class_243 a, class_243 b, class_2338 blockPos) {
        double[] lo = {field_1323, field_1322, field_1321};
        double[] hi = {field_1320, field_1325, field_1324};
        double[] s = {a.field_1352, a.field_1351, a.field_1350};
        double[] d = {b.field_1352 - s[0], b.field_1351 - s[1], b.field_1350 - s[2]};
        double enter = Double.NEGATIVE_INFINITY;
        double exit = Double.POSITIVE_INFINITY;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (s[i] < lo[i] || s[i] > hi[i]) return null;
                continue;
            }
            double t1 = (lo[i] - s[i]) / d[i];
            double t2 = (hi[i] - s[i]) / d[i];
            if (Math.min(t1, t2) > enter) {
                enter = Math.min(t1, t2);
                axis = i;
            }
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (axis < 0 || enter < 0 || enter > 1 || enter > exit) return null;
        return new class_3965(a.method_35590(b, enter), class_2350.face(axis, d[axis] < 0), blockPos, false);
    }
}
