// Stand-in for Minecraft 1.21.9's class_1675 (entity.projectile.ProjectileUtil).
package net.minecraft;

import java.util.function.Predicate;

public final class class_1675 {
    private class_1675() {}

    /** The nearest entity in box, not self and passing the predicate, whose box grown by 0.3 the segment enters. */
    public static class_3966 method_18077(class_1937 world, class_1297 self, class_243 from, class_243 to,
                                          class_238 box, Predicate<class_1297> predicate) {
        class_3966 best = null;
        double bestDist = Double.MAX_VALUE;
        for (class_1297 e : world.method_8390(class_1297.class, box, e -> e != self && predicate.test(e))) {
            class_3965 hit = e.method_5829().method_1014(0.3).enter(from, to, null);
            if (hit != null && from.method_1022(hit.method_17784()) < bestDist) {
                bestDist = from.method_1022(hit.method_17784());
                best = new class_3966(e, hit.method_17784());
            }
        }
        return best;
    }
}
