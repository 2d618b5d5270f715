// Stand-in for Minecraft 1.21.9's class_1299 (entity.EntityType) and its Builder and factory.
package net.minecraft;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1657> field_6097 = class_1300
            .<class_1657>method_5903((type, world) -> new class_1657(world), class_1311.field_17715)
            .method_17687(0.6f, 1.8f)
            .method_5905(class_5321.method_29179(class_7923.field_41177.method_46765(), class_2960.method_60655("minecraft", "player")));

    final class_4049<T> factory;
    final float width;
    final float height;
    final boolean saveable;
    final boolean summonable;
    final class_5321<class_1299<?>> key;

    private class_1299(class_1300<T> b, class_5321<class_1299<?>> key) {
        this.factory = b.factory;
        this.width = b.width;
        this.height = b.height;
        this.saveable = b.saveable;
        this.summonable = b.summonable;
        this.key = key;
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float width = 0.6f;
        private float height = 1.8f;
        private boolean saveable = true;
        private boolean summonable = true;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        /**
         * The spawn group is ignored here, unlike the game's Builder, which keeps it for the built
         * type.
         */
        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 group) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_5904() {
            saveable = false;
            return this;
        }

        public class_1300<T> method_5901() {
            summonable = false;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(this, key);
        }
    }
}
