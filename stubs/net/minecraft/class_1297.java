// Stand-in for Minecraft 1.21.9's class_1297 (entity.Entity): position, box, rotation, velocity and the flags the mod reads.
package net.minecraft;

public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = class_243.field_1353;
    private class_243 velocity = class_243.field_1353;
    private class_238 field_6005;
    private float yaw;
    private float pitch;
    private boolean onGround;
    private boolean sprinting;
    private boolean noGravity;
    private boolean removed;
    public int field_6008;
    public double field_6017;
    public boolean field_6037;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        method_5814(0, 0, 0);
        method_5693(new class_2945.class_9222());
    }

    protected abstract void method_5693(class_2945.class_9222 builder);

    public abstract boolean method_64397(class_3218 world, class_1282 source, float amount);

    /**
     * Empty here, unlike the game's Entity tick, which runs the base tick for fire, fluids and
     * portals.
     */
    public void method_5773() {}

    public class_1937 method_73183() {
        return world;
    }

    public class_243 method_73189() {
        return pos;
    }

    public class_238 method_5829() {
        return field_6005;
    }

    public class_2338 method_24515() {
        return class_2338.method_49637(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public float method_5751() {
        return type.height * 0.85f;
    }

    public class_243 method_33571() {
        return pos.method_1031(0, method_5751(), 0);
    }

    /**
     * Ignores tickDelta and uses the current pitch and yaw, unlike the game, which interpolates
     * both with tickDelta.
     */
    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch);
        double w = -Math.toRadians(yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public void method_36457(float pitch) {
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5762(double x, double y, double z) {
        method_18799(velocity.method_1031(x, y, z));
    }

    public void method_5814(double x, double y, double z) {
        pos = new class_243(x, y, z);
        double half = type.width / 2.0;
        field_6005 = new class_238(x - half, y, z - half, x + half, y + type.height, z + half);
    }

    public void method_33574(class_243 pos) {
        method_5814(pos.field_1352, pos.field_1351, pos.field_1350);
    }

    public boolean method_24828() {
        return onGround;
    }

    /** setOnGround */
    public void method_24830(boolean onGround) {
        this.onGround = onGround;
    }

    /** isTouchingWater: the block at the feet holds water. */
    public boolean method_5799() {
        // Checks only the block at the feet, unlike the game, which reads a flag updated from
        // fluid contact during the entity's base tick.
        return world.method_8320(method_24515()).method_26227().method_15767(class_3486.field_15517);
    }

    public boolean method_5624() {
        return sprinting;
    }

    /** setSprinting */
    public void method_5728(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean method_5805() {
        return !removed;
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_31472() {
        removed = true;
    }

    /** isRemoved */
    public boolean method_31481() {
        return removed;
    }
}
