package starlight.titanslayer.movement;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.lwjgl.glfw.GLFW;

public class DoubleJumpHandler {

    /**
     * Static state, so it is shared across worlds and only reset by landing.
     */
    private static boolean hasDoubleJump = true;
    private static boolean lastJumpDown = false;
    private static int airTicks = 0;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(DoubleJumpHandler::tick);
    }

    private static void tick(class_310 client) {
        if (client.field_1724 == null) return;

        class_746 player = client.field_1724;
        // Reads the physical space key directly, ignoring any rebinding of jump.
        long window = client.method_22683().method_4490();

        // detect jump press
        boolean jumpDown = GLFW.glfwGetKey(window, GLFW.GLFW_KEY_SPACE) == GLFW.GLFW_PRESS;
        // Edge detection; the held-state update must happen before the ground return so a press
        // made on the ground is not seen as new in the air.
        boolean jumpPressed = jumpDown && !lastJumpDown;
        lastJumpDown = jumpDown;

        // Reset on ground
        if (player.method_24828()) {
            hasDoubleJump = true;
            airTicks = 0;
            return;
        }

        airTicks++;

        // Disable double jump during wallrun, clinging, swimming, flying, gliding or climbing
        if (WallRunHandler.isWallClinging() || WallRunHandler.isWallRunning() || player.method_5799()
                || player.method_31549().field_7479 || player.method_6128() || player.method_6101()) {
            return;
        }

        // Require a small delay in air to prevent accidental double-jumps
        if (!jumpPressed || !hasDoubleJump || airTicks <= 4) {
            return;
        }

        // Perform the double jump
        doDoubleJump(player);
    }

    private static void doDoubleJump(class_746 player) {
        hasDoubleJump = false;

        class_243 vel = player.method_18798();
        class_243 horizontal = new class_243(vel.field_1352, 0, vel.field_1350);

        class_243 moveDir;
        // A squared length below 0.005 (about 0.07 blocks per tick) counts as standing still,
        // avoiding normalising a near-zero vector.
        if (horizontal.method_1027() < 0.005) {
            // If moving very slowly or standing -> zero out horizontal push
            moveDir = new class_243(0, 0, 0);
        } else {
            moveDir = horizontal.method_1029();
        }

        // Small forward push + jump height
        class_243 jumpVec = moveDir.method_1021(0.85)
                .method_1031(0, 0.60, 0);

        player.method_18799(jumpVec);
        player.field_6037 = true;
        // Clears accumulated fall distance so the airborne time before the jump does no damage.
        player.field_6017 = 0;
    }
}
