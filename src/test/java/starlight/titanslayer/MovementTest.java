/*
 * Drives the movement features one client tick at a time through the ModTest helpers and checks
 * the resulting velocity, rotation or flags to tight tolerances. Slide, wall and key state live
 * behind static calls such as SlideMovement.isSliding and KeyboardInputManager.isDown, not on one
 * player. So most tests begin with settleSlide or startSlide, which first run out the slide
 * cooldown, and keys held with setHeld are let go again before the test ends.
 */
package starlight.titanslayer;

import java.util.List;
import java.util.function.Consumer;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_241;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import org.mockito.MockedStatic;
import org.mockito.Mockito;

import starlight.titanslayer.effects.CameraShake;
import starlight.titanslayer.input.KeyboardInputManager;
import starlight.titanslayer.input.KeyboardInputManager.KeyBindingRef;
import starlight.titanslayer.input.ModKeybinds;
import starlight.titanslayer.movement.SlideMovement;
import starlight.titanslayer.movement.WallRunHandler;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.eq;

class MovementTest extends ModTest {

    /**
     * Compares x, y and z separately, each within 1e-9.
     */
    private static void assertVelocity(class_746 player, double x, double y, double z) {
        class_243 v = player.method_18798();
        assertArrayEquals(new double[] {x, y, z}, new double[] {v.field_1352, v.field_1351, v.field_1350}, 1e-9);
    }

    /** A fresh slide's horizontal speed after its second tick, with change made between the two. */
    private static double secondSlideTick(java.util.function.Consumer<class_746> change) {
        // Each call builds a new world and player, so a placed block or turned yaw does not carry
        // into the next case; startSlide supplies the first slide tick.
        class_746 player = joinClient();
        startSlide();
        change.accept(player);
        clientTick();
        return player.method_18798().method_37267();
    }

    @Test
    void slideBoostsThenEndsOnReleaseIntoItsCooldown() {
        class_746 player = joinClient();
        startSlide();
        assertTrue(SlideMovement.isSliding());
        // The 0.3 starting speed plus a 0.5 boost, less 0.0125 for the tick, all along +z.
        assertVelocity(player, 0, 0, 0.3 + 0.5 - 0.0125);
        assertEquals(PlayerAnimationsClient.SLIDE_ANIM_ID, PlayerAnimationAccess
                .getPlayerAnimationLayer(player, PlayerAnimationsClient.SLIDE_ANIM_ID).getCurrentAnimationId());
        class_1937.Sound sound = player.method_73183().sounds.get(0);
        assertEquals(class_3417.field_14706, sound.sound());
        assertEquals(0.55f, sound.pitch());

        ModKeybinds.SLIDE_KEY.setHeld(false);
        clientTick();
        assertFalse(SlideMovement.isSliding());
        assertNull(PlayerAnimationAccess.getPlayerAnimationLayer(player, PlayerAnimationsClient.SLIDE_ANIM_ID).getCurrentAnimationId());
        assertEquals(0f, SlideMovement.getCooldownPct());
        // The release tick still takes 0.0125 off, from 0.7875 to 0.775, and the cooldown restarts
        // from zero.
        assertVelocity(player, 0, 0, 0.775);
    }

    @Test
    void slideCooldownTurnsLiquidsAndSlopesChangeTheSpeed() {
        startSlide();
        ModKeybinds.SLIDE_KEY.setHeld(false);
        clientTick();
        ModKeybinds.SLIDE_KEY.setHeld(true);
        // The release tick plus 79 held ticks are still inside the cooldown; the next tick starts
        // a slide from the key held all along, with no new press.
        clientTicks(79);
        assertFalse(SlideMovement.isSliding());
        clientTick();
        assertTrue(SlideMovement.isSliding());

        assertEquals(0.775, secondSlideTick(p -> {}), 1e-9);
        // Turning the yaw to 100 between the two ticks cuts the speed to 0.6 times, 0.465.
        assertEquals(0.775 * 0.6, secondSlideTick(p -> p.method_36456(100f)), 1e-9);
        // field_10382 placed in the player's own block takes 0.15 off.
        assertEquals(0.775 - 0.15, secondSlideTick(p -> p.method_73183().method_8501(new class_2338(0, 0, 0),
                class_2246.field_10382.method_9564())), 1e-9);
        // Replacing the floor one block ahead along +z with field_10124 adds 0.02.
        assertEquals(0.775 + 0.02, secondSlideTick(p -> p.method_73183().method_8501(new class_2338(0, -1, 1),
                class_2246.field_10124.method_9564())), 1e-9);
        // A field_10340 block one ahead at foot height takes 0.01 off.
        assertEquals(0.775 - 0.01, secondSlideTick(p -> p.method_73183().method_8501(new class_2338(0, 0, 1),
                class_2246.field_10340.method_9564())), 1e-9);
        // Leaves the slide released and its cooldown spent for whichever test runs next.
        settleSlide();
    }

    @Test
    void wallClingSlowsTheFallWallJumpPushesOffAndWallRunFollowsTheLook() {
        class_746 player = joinClient();
        settleSlide();
        for (int z = -3; z <= 3; z++) player.method_73183().method_8501(new class_2338(-1, 2, z), class_2246.field_10340.method_9564());
        var options = client.field_1690;

        options.field_1832.setHeld(true);
        player.method_18800(0, -0.3, 0);
        clientTick();
        assertTrue(WallRunHandler.isWallClinging());
        // Holding field_1832 while falling at 0.3 clings and slows the fall to 0.04 a tick.
        assertVelocity(player, 0, -0.04, 0);

        options.field_1903.setHeld(true);
        clientTick();
        options.field_1903.setHeld(false);
        assertFalse(WallRunHandler.isWallClinging());
        // One tick of field_1903 ends the cling and sets the push-off velocity to (-1, 0.65, 0.8).
        assertVelocity(player, -1, 0.65, 0.8);

        options.field_1894.setHeld(true);
        player.method_24830(false);
        player.method_18800(0, -0.3, 0);
        clientTick();
        assertTrue(WallRunHandler.isWallRunning());
        // Adding field_1894 while airborne and falling starts a wall run: 0.42 along +z with the
        // fall cut to 0.02.
        assertVelocity(player, 0, -0.02, 0.42);

        options.field_1894.setHeld(false);
        options.field_1832.setHeld(false);
        clientTick();
        assertFalse(WallRunHandler.isWallRunning());
    }

    @Test
    void doubleJumpOnceInTheAirAfterFourTicks() {
        class_746 player = joinClient();
        settleSlide();
        client.method_22683();
        boolean[] space = {false};
        // glfwGetKey for the space key answers from space[0], and other keys get Mockito's default
        // of 0; the try block closes the static mock so it cannot reach other tests.
        try (MockedStatic<GLFW> glfw = Mockito.mockStatic(GLFW.class)) {
            glfw.when(() -> GLFW.glfwGetKey(anyLong(), eq(GLFW.GLFW_KEY_SPACE)))
                    .thenAnswer(i -> space[0] ? GLFW.GLFW_PRESS : GLFW.GLFW_RELEASE);
            clientTick();
            player.method_24830(false);
            player.method_18800(0.2, 0, 0);
            // The player leaves the ground moving 0.2 along x; three airborne ticks and a press on
            // the fourth are too early, so nothing changes.
            clientTicks(3);
            space[0] = true;
            clientTick();
            assertVelocity(player, 0.2, 0, 0);

            space[0] = false;
            clientTick();
            space[0] = true;
            clientTick();
            // After a release tick, the press on the sixth airborne tick jumps to (0.85, 0.6, 0).
            assertVelocity(player, 0.85, 0.6, 0);

            space[0] = false;
            clientTick();
            player.method_18800(0, 0, 0);
            space[0] = true;
            clientTick();
            // A second press in the same air time, even after a release, leaves the zeroed
            // velocity alone.
            assertVelocity(player, 0, 0, 0);

            // Not while swimming, flying, gliding or climbing.
            for (Consumer<class_746> state : List.<Consumer<class_746>>of(
                    p -> p.method_73183().method_8501(new class_2338(0, 0, 0), class_2246.field_10382.method_9564()),
                    p -> p.method_31549().field_7479 = true, class_746::method_23669,
                    p -> p.method_73183().method_8501(new class_2338(0, 0, 0), class_2246.field_9983.method_9564()))) {
                // Each case puts a new player into one state, then gives five airborne ticks and a
                // press, a timing that would otherwise jump.
                class_746 other = joinClient();
                space[0] = false;
                clientTick();
                other.method_24830(false);
                state.accept(other);
                other.method_18800(0.2, 0, 0);
                clientTicks(5);
                space[0] = true;
                clientTick();
                assertVelocity(other, 0.2, 0, 0);
            }
        }
    }

    @Test
    void overhaulAcceleratesAtOnceOnTheGroundLessInTheAirAndBoostsJumps() {
        class_746 player = joinClient();
        settleSlide();
        player.field_3913.movementVector = new class_241(0f, 1f);
        clientTick();
        // On the ground a full forward input reaches 0.45 in a single tick.
        assertVelocity(player, 0, 0, 0.45);

        player.method_24830(false);
        player.method_18800(0, 0.42, 0.45);
        clientTick();
        // In the air, a jump's upward 0.42 is scaled by 1.85 to 0.777, and the forward speed gains
        // only 0.005.
        assertVelocity(player, 0, 0.42 * 1.85, 0.455);
        player.field_3913.movementVector = new class_241(0f, 0f);
    }

    @Test
    void cameraShakeKicksThePitchForItsTicks() {
        class_746 player = joinClient();
        clientTicks(10);
        player.method_36457(0f);
        player.method_36456(0f);
        CameraShake.trigger(2f, 3);
        clientTicks(3);
        // trigger(2f, 3) kicks the pitch to -3.6 over its three ticks, while the yaw strays by at
        // most that much.
        assertEquals(-3.6f, player.method_36455(), 1e-4);
        assertTrue(Math.abs(player.method_36454()) <= 3.6f);
        clientTick();
        // Once its ticks are spent, the pitch is not put back.
        assertEquals(-3.6f, player.method_36455(), 1e-4);

        player.method_36457(-88.5f);
        CameraShake.trigger(2f, 1);
        clientTick();
        // From -88.5 the kick stops at exactly -89.
        assertEquals(-89f, player.method_36455());
    }

    @Test
    void trackedKeysReportDownPressedAndReleasedEdges() {
        joinClient();
        settleSlide();
        KeyBindingRef slide = new KeyBindingRef(ModKeybinds.SLIDE_KEY);
        ModKeybinds.SLIDE_KEY.setHeld(true);
        clientTick();
        // isPressed is true only on the first tick the key is down, and isReleased only on the
        // first tick it is up.
        assertTrue(KeyboardInputManager.isPressed(slide) && KeyboardInputManager.isDown(slide));
        clientTick();
        assertFalse(KeyboardInputManager.isPressed(slide));
        assertTrue(KeyboardInputManager.isDown(slide));
        ModKeybinds.SLIDE_KEY.setHeld(false);
        clientTick();
        assertTrue(KeyboardInputManager.isReleased(slide));
        assertFalse(KeyboardInputManager.isDown(slide));
        clientTick();
        assertFalse(KeyboardInputManager.isReleased(slide));

        client.field_1690.field_1894.setHeld(true);
        clientTick();
        // field_1894 is held yet reads as not down through KeyboardInputManager, unlike the slide
        // key.
        assertFalse(KeyboardInputManager.isDown(new KeyBindingRef(client.field_1690.field_1894)));
        client.field_1690.field_1894.setHeld(false);
    }
}
