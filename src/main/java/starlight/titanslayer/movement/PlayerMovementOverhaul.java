/*
 * Reshapes client player motion once per unpaused client tick. Horizontal velocity is blended
 * toward a camera-relative target of speed 0.50 built from movement input, and on the tick the
 * player leaves the ground while rising, vertical speed is multiplied by 1.85. Movement runs
 * before the jump check, so the boosted velocity keeps the already blended horizontal components.
 * The only state carried between ticks is lastOnGround.
 */
package starlight.titanslayer.movement;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class PlayerMovementOverhaul {

    private static final double INSTANT_ACCEL = 0.9;
    private static final double MAX_SPEED = 0.50;
    private static final double AIR_CONTROL = 0.10;
    private static final double JUMP_BOOST = 1.85;

    /**
     * Starts true, so if the first observed tick finds the player airborne and rising, it counts
     * as a launch.
     */
    private static boolean lastOnGround = true;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(PlayerMovementOverhaul::tick);
    }

    private static void tick(class_310 client) {
        if (client.field_1724 == null) return;

        // Skip while paused
        if (client.method_1493()) return;

        class_746 p = client.field_1724;
        modifyMovement(p);
        modifyJump(p);
    }

    private static void modifyJump(class_746 p) {
        boolean onGround = p.method_24828();

        // Detect jump launch frame
        if (lastOnGround && !onGround) {
            class_243 vel = p.method_18798();

            // Only boost when player is actually rising
            if (vel.field_1351 > 0) {
                // A rising speed of 0.4 becomes 0.74; stepping off a ledge gives no upward speed
                // and so no boost.
                double boosted = vel.field_1351 * JUMP_BOOST;
                p.method_18800(vel.field_1352, boosted, vel.field_1350);
                p.field_6037 = true;
            }
        }

        lastOnGround = onGround;
    }

    private static void modifyMovement(class_746 p) {
        class_243 vel = p.method_18798();
        class_243 input = getMovementInput(p);

        // With no movement input, velocity is left exactly as it was this tick.
        if (input.method_1027() == 0)
            return;

        boolean onGround = p.method_24828();

        class_243 desired = input.method_1021(MAX_SPEED);

        class_243 horizontalVel = new class_243(vel.field_1352, 0, vel.field_1350);
        double accel = onGround ? INSTANT_ACCEL : AIR_CONTROL;

        // accel is the blend weight: 0.9 on the ground pulls almost fully to the target each tick,
        // while 0.10 in the air changes it only a little.
        class_243 blended = horizontalVel.method_35590(desired, accel);

        p.method_18800(blended.field_1352, vel.field_1351, blended.field_1350);
        p.field_6037 = true;
    }

    private static class_243 getMovementInput(class_746 p) {
        float forward = p.field_3913.method_3128().field_1342;
        float strafe = p.field_3913.method_3128().field_1343;

        if (forward == 0 && strafe == 0)
            return class_243.field_1353;

        double yawRad = Math.toRadians(p.method_36454());

        // Rotates the input by yaw: at yaw 0 forward maps to +z and strafe to +x; at yaw 90
        // forward maps to -x and strafe to +z.
        double dx = (-Math.sin(yawRad) * forward + Math.cos(yawRad) * strafe);
        double dz = (Math.cos(yawRad) * forward + Math.sin(yawRad) * strafe);

        return new class_243(dx, 0, dz).method_1029();
    }
}
