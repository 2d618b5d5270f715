// Stand-in for Minecraft 1.21.9's class_3218 (server.world.ServerWorld).
package net.minecraft;

public class class_3218 extends class_1937 {
    public class_3218() {
        super(false);
    }

    /** Kept as asked; returns how many players stand within 32 blocks to receive it. */
    public int method_65096(class_2394 type, double x, double y, double z, int count,
                            double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, x, y, z, count, dx, dy, dz, speed));
        class_243 at = new class_243(x, y, z);
        return (int) entities.stream()
                .filter(e -> e instanceof class_1657 && e.method_73189().method_1022(at) <= 32).count();
    }
}
