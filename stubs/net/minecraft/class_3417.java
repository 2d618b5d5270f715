// Stand-in for Minecraft 1.21.9's class_3417 (sound.SoundEvents): the three the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14706 = of("entity.player.attack.sweep");
    public static final class_3414 field_15045 = of("block.beacon.ambient");
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(of("entity.generic.explode"));

    private class_3417() {}

    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
