/*
 * Drives client-side wall clinging and wall running from a callback that init registers for the
 * end of every client tick. Each tick, tick probes left and right with isWallBeside and then picks
 * a mode from the shift and forward inputs. Shift alone clings with a capped slide. Shift plus
 * forward while airborne runs along the look direction. Anything else clears state through reset.
 * A jump press in either mode calls performWallJump, and the static flags it clears are read back
 * through isWallRunning and isWallClinging.
 */
package starlight.titanslayer.movement;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_746;

public class WallRunHandler {

    /**
     * Static, so one state is shared by the whole client and survives between ticks; only tick,
     * performWallJump and reset change it.
     */
    private static boolean wallRunning  = false;
    private static boolean wallClinging = false;

    /**
     * Counts consecutive ticks in a mode and is cleared when no wall is found, a mode ends or a
     * wall jump fires.
     */
    private static int wallTimer = 0;
    private static final int MAX_WALL_CLING_TIME = 50;
    private static final double WALLRUN_SPEED    = 0.42;
    private static final double WALL_SLIDE_SPEED = -0.04;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(WallRunHandler::tick);
    }

    private static void tick(class_310 client) {
        if (client.field_1724 == null) {
            return;
        }

        class_746 player = client.field_1724;

        boolean forward  = client.field_1690.field_1894.method_1434();
        boolean shift    = client.field_1690.field_1832.method_1434();
        boolean jumpPressed = client.field_1690.field_1903.method_1436();
        // One probe per side; a wall on either side is enough to keep a mode going.
        boolean leftWall  = isWallBeside(player, true);
        boolean rightWall = isWallBeside(player, false);
        boolean hasWall = leftWall || rightWall;
        class_243 vel = player.method_18798();

        if (!hasWall) {
            reset(player);
            return;
        }

        if (shift && !forward) {
            wallClinging = true;
            wallRunning  = false;
            wallTimer++;

            // The timer counts consecutive cling ticks, so clinging ends on the 51st tick and stays
            // off until sneak alone is let go or the wall is lost.
            if (wallTimer > MAX_WALL_CLING_TIME) {
                wallClinging = false; return;
            }

            // Caps only the fall: a vel.field_1351 of -0.3 becomes -0.04, while an upward 0.2 is
            // kept.
            double newY = Math.max(vel.field_1351, WALL_SLIDE_SPEED);
            player.method_18800(0.0, newY, 0.0);
            player.field_6037 = true;
            player.field_6017 = 0.0;

            if (jumpPressed) {
                performWallJump(player, leftWall, rightWall);
            }
            return;
        }

        boolean airborne = !player.method_24828();

        // With both inputs held on the ground, no branch matches and the tick falls through to
        // reset.
        if (shift && forward && airborne) {
            wallRunning  = true;
            wallClinging = false;
            wallTimer++;

            class_243 look = player.method_5828(1.0f).method_1029();
            double newX = look.field_1352 * WALLRUN_SPEED;
            double newZ = look.field_1350 * WALLRUN_SPEED;
            // A tighter cap than clinging, holding the fall at -0.02, while the horizontal parts
            // follow look scaled by 0.42.
            double newY = Math.max(vel.field_1351, -0.02);

            player.method_18800(newX, newY, newZ);
            player.field_6037 = true;
            player.field_6017 = 0.0;

            if (jumpPressed) {
                performWallJump(player, leftWall, rightWall);
            }
            return;
        }

        reset(player);
    }

    private static void performWallJump(class_746 player, boolean leftWall, boolean rightWall) {
        wallRunning  = false;
        wallClinging = false;
        wallTimer    = 0;

        class_243 look = player.method_5828(1.0f);
        class_243 flatLook = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
        // Looking almost straight up or down leaves no horizontal direction, so a fixed axis is
        // used instead.
        if (flatLook.method_1027() < 1.0e-4) {
            flatLook = new class_243(0.0, 0.0, 1.0);
        }

        // Turns flatLook a quarter turn in the horizontal plane, so (x, 0, z) gives (-z, 0, x) and
        // (0, 0, 1) gives (-1, 0, 0); a right wall flips it.
        class_243 side = new class_243(-flatLook.field_1350, 0.0, flatLook.field_1352).method_1029();
        if (rightWall) {
            side = side.method_1021(-1.0);
        }

        // With flatLook (0, 0, 1) and a left wall, 0.8 forward plus side plus 0.65 up gives (-1,
        // 0.65, 0.8).
        class_243 jumpVec = flatLook
                .method_1021(0.8)
                .method_1019(side.method_1021(1.0))
                .method_1031(0.0, 0.65, 0.0);

        player.method_18799(jumpVec);
        player.field_6037 = true;
        player.field_6017     = 0.0;
    }

    private static void reset(class_746 player) {
        wallRunning  = false;
        wallClinging = false;
        wallTimer    = 0;
    }

    private static boolean isWallBeside(class_746 player, boolean leftSide) {
        class_243 look = player.method_5828(1.0f).method_1029();
        class_243 flatLook = new class_243(look.field_1352, 0.0, look.field_1350).method_1029();
        // With no horizontal look there is no side to probe, so tick sees no wall and resets.
        if (flatLook.method_1027() < 1.0e-4) return false;

        class_243 side = new class_243(-flatLook.field_1350, 0.0, flatLook.field_1352).method_1029();
        if (!leftSide) side = side.method_1021(-1.0);

        // Ray sideways and slightly forward to look for a solid block next to the player
        class_243 start = player.method_33571().method_1031(0.0, 1.0, 0.0);
        // Ends 0.9 out to the side and 0.15 ahead of a start raised 1.0 above method_33571.
        class_243 end   = start.method_1019(side.method_1021(0.9)).method_1019(flatLook.method_1021(0.15));

        class_3965 hit = player.method_73183().method_17742(new class_3959(
                start, end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                player
        ));

        // Any result other than field_1332 counts as no wall.
        if (hit.method_17783() != class_239.class_240.field_1332) return false;

        class_2338 pos   = hit.method_17777();
        class_2680 s   = player.method_73183().method_8320(pos);
        // A hit alone is not enough; the block state at the hit position must also pass
        // method_26234.
        return s.method_26234(player.method_73183(), pos);
    }

    public static boolean isWallRunning()  { return wallRunning;  }
    public static boolean isWallClinging() { return wallClinging; }
}
