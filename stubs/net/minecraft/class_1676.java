// Stand-in for Minecraft 1.21.9's class_1676 (entity.projectile.ProjectileEntity).
package net.minecraft;

public abstract class class_1676 extends class_1297 {
    protected class_1676(class_1299<? extends class_1676> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Empty here, unlike the game, which calls the entity or block hit hooks.
     */
    protected void method_7488(class_239 hit) {}

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }
}
