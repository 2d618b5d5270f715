// Stand-in for Minecraft 1.21.9's class_8109 (entity.damage.DamageSources).
package net.minecraft;

public class class_8109 {
    public class_1282 method_48802(class_1657 attacker) {
        return new class_1282("player", attacker);
    }

    public class_1282 method_48812(class_1309 attacker) {
        return new class_1282("mob", attacker);
    }

    /**
     * Explosion ignored; Minecraft uses its causing entity.
     */
    public class_1282 method_48807(class_1927 explosion) {
        return new class_1282("explosion", null);
    }
}
