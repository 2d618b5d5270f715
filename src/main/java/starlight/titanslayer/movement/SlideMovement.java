/*
 * Drives a client-side slide from the end of each unpaused client tick. A slide starts when the
 * slide key is held, no cooldown remains and the velocity's method_37267 exceeds 0.12; each
 * following tick replaces horizontal velocity with the horizontal look direction times slideSpeed,
 * which friction, slope, turning and liquid drag lower or raise. Being hurt, releasing the key or
 * speed falling to about zero ends it and starts an 80-tick cooldown. All state is static and
 * exposed through isSliding and getSlideVisualStrength, which the Slide mixins read, and
 * getCooldownPct.
 */
package starlight.titanslayer.movement;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3417;
import net.minecraft.class_3486;
import net.minecraft.class_3532;
import net.minecraft.class_3610;
import net.minecraft.class_746;

import starlight.titanslayer.PlayerAnimationsClient;
import starlight.titanslayer.input.ModKeybinds;

public class SlideMovement {

    // State
    private static boolean sliding = false;
    /**
     * Counts down by one per unpaused tick; endSlide sets it to 80, and a new slide can only start
     * once it is back at 0.
     */
    private static int slideCooldown = 0;
    private static final int SLIDE_COOLDOWN_TICKS = 80;

    // Tuning
    // Start slide: speed bump on entry.
    private static final double SLIDE_START_BOOST = 0.50;

    // Jump during slide: give a small speed bump.
    private static final double SLIDE_JUMP_BOOST = 0.225;

    // Friction / deceleration
    private static final double DECEL_GROUND = 0.0125;
    /**
     * Subtracted every slide tick: from 1.0 with nothing else acting, ground friction alone
     * reaches zero after 80 ticks, air friction after 200.
     */
    private static final double DECEL_AIR    = 0.005;

    // Slope affects speed
    private static final double DOWNHILL_ACCEL = 0.02;
    private static final double UPHILL_DECEL   = 0.01;
    /**
     * Uphill loss scales with the height difference, so one block up costs 0.01 per tick, while
     * liquid or slow blocks cost a flat 0.15 per tick.
     */
    private static final double LIQUID_DECEL   = 0.15;

    // Turn penalties (degrees per tick)
    private static final float TURN_SOFT_DEG = 45f;
    /**
     * Compared with one tick's yaw change, hardest threshold first, so at most one multiplier
     * applies per tick; a 100 degree change multiplies speed by 0.60.
     */
    private static final float TURN_MED_DEG  = 90f;
    private static final float TURN_HARD_DEG = 120f;

    private static final double TURN_SOFT_MULT = 0.80;
    private static final double TURN_MED_MULT  = 0.60;
    private static final double TURN_HARD_MULT = 0.35;

    // Slide state
    private static class_243 slideDirection = class_243.field_1353;
    private static double slideSpeed = 0;

    /**
     * Enforced at the start of updateSlide, so a jump boost added the same tick is capped, while
     * slope gain added later that tick can leave speed slightly above 1.0 until the next tick.
     */
    private static final double SLIDE_MAX_SPEED = 1.0;

    private static float lastYaw = 0f;
    /**
     * Updated on every unpaused tick, sliding or not, so a jump already held when a slide starts
     * does not count as a new press.
     */
    private static boolean wasJumpingLastTick = false;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(SlideMovement::tick);
    }

    private static void tick(class_310 client) {
        class_746 p = client.field_1724;
        if (p == null) return;

        // Skip while paused
        if (client.method_1493()) {
            // Returning here also freezes the cooldown and the jump edge state until play resumes.
            return;
        }

        boolean keyDown   = ModKeybinds.SLIDE_KEY.method_1434();
        boolean onGround  = p.method_24828();
        boolean isJumping = p.field_3913.field_54155.comp_3163();
        // Inputs are read once so the start check, the jump edge and updateSlide all see the same
        // values this tick.
        float yaw         = p.method_36454();

        // Cooldown
        if (slideCooldown > 0) slideCooldown--;

        // Start slide
        if (
                !sliding &&
                        slideCooldown == 0 &&
                        keyDown &&
                        p.method_18798().method_37267() > 0.12
        ) {
            // startSlide clears sliding again when horizontal speed is zero, in which case the
            // block below does nothing this tick.
            startSlide(p);
        }

        // Slide active
        if (sliding) {
            // Only the tick the jump input turns on adds 0.225; holding it adds nothing more.
            boolean justJumped = isJumping && !wasJumpingLastTick;
            if (justJumped) {
                // Boost from jump during slide
                slideSpeed += SLIDE_JUMP_BOOST;
            }

            updateSlide(p, onGround, yaw);

            // Exit slide
            if (slideSpeed <= 0.0001 || !keyDown) {
                // Checked after updateSlide, so speed that decays to zero this tick ends the slide
                // at once.
                endSlide(p);
            }
        }

        wasJumpingLastTick = isJumping;
    }

    private static void startSlide(class_746 p) {
        sliding = true;

        PlayerAnimationController controller =
                (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(p, PlayerAnimationsClient.SLIDE_ANIM_ID);
        assert controller != null;
        controller.triggerAnimation(PlayerAnimationsClient.SLIDE_ANIM_ID);
        p.method_5783(class_3417.field_14706, 0.7f, 0.55f);

        class_243 vel = p.method_18798();
        class_243 horiz = new class_243(vel.field_1352, 0, vel.field_1350);
        // A horizontal speed of 0.3 gives an entry speed of 0.8; anything above 0.5 is cut to the
        // 1.0 cap on the first update.
        double baseSpeed = horiz.method_1033();

        if (baseSpeed <= 0) {
            sliding = false;
            return;
        }

        // Bump entry speed
        slideSpeed = baseSpeed + SLIDE_START_BOOST;
        // Baseline for the first turn check, so turning before the slide is not penalised.
        lastYaw = p.method_36454();
    }

    /**
     * Steps run in a fixed order: cap, hurt check, direction, friction, slope, turning, liquid
     * drag, floor at zero. Horizontal velocity is then rebuilt from direction and speed, while the
     * vertical component is kept as it was.
     */
    private static void updateSlide(class_746 p, boolean onGround, float currentYaw) {
        // Clamp slide speed
        if (slideSpeed > SLIDE_MAX_SPEED) slideSpeed = SLIDE_MAX_SPEED;

        // Stop sliding when hurt
        if (p.field_6235 > 0) {
            endSlide(p);
            return;
        }

        // Look direction
        slideDirection = getHorizontalLookVector(p);

        // Friction
        slideSpeed -= onGround ? DECEL_GROUND : DECEL_AIR;
        if (slideSpeed < 0) slideSpeed = 0;

        // Slope influence
        if (onGround && slideSpeed > 0) {
            // Compares the ground under the feet with the ground one block ahead.
            double slope = computeSlope(p);
            // With the feet ground at height 64 and the ground ahead at 63, slope is 1 and speed
            // gains 0.02; ground ahead at 65 costs 0.01 instead.
            if (slope > 0) {
                // Going downhill
                slideSpeed += slope * DOWNHILL_ACCEL;
            } else if (slope < 0) {
                // Going uphill
                slideSpeed -= (-slope) * UPHILL_DECEL;
            }
        }

        // Turning drag (NO rotation)
        applyTurnPenalty(currentYaw);

        // Liquid and slow-block drag
        applyLiquidFriction(p);

        // Turn and liquid penalties can push speed below zero, so it is floored again; the exit
        // check in tick then ends the slide this same tick.
        if (slideSpeed < 0) slideSpeed = 0;

        // Apply final velocity
        class_243 newVel = new class_243(
                slideDirection.field_1352 * slideSpeed,
                p.method_18798().field_1351,
                slideDirection.field_1350 * slideSpeed
        );

        p.method_18799(newVel);
        p.field_6037 = true;
        p.field_6235 = 0;
    }

    private static class_243 getHorizontalLookVector(class_746 p) {
        float yawRad = (float) Math.toRadians(p.method_36454());
        double x = -Math.sin(yawRad);
        double z =  Math.cos(yawRad);
        return new class_243(x, 0, z).method_1029();
    }

    private static void applyTurnPenalty(float currentYaw) {
        // The yaw difference since the last slide tick is passed through class_3532.method_15393
        // before its absolute value is compared with the thresholds.
        float delta = Math.abs(class_3532.method_15393(currentYaw - lastYaw));

        // Speed penalty only; slideDirection is not rotated.
        if (delta > TURN_HARD_DEG) {
            slideSpeed *= TURN_HARD_MULT;
        } else if (delta > TURN_MED_DEG) {
            slideSpeed *= TURN_MED_MULT;
        } else if (delta > TURN_SOFT_DEG) {
            slideSpeed *= TURN_SOFT_MULT;
        }

        // Stored every slide tick, so the penalty measures per-tick turning rather than the total
        // turn since the slide began.
        lastYaw = currentYaw;
    }

    private static double computeSlope(class_746 p) {
        if (slideDirection.method_1027() < 1e-4) return 0;

        class_2338 feet = p.method_24515().method_10074();

        // Signum picks one of the eight neighbouring columns, and even a tiny component counts as
        // a full step: a direction of (0.7, 0, -0.7) steps to x+1, z-1.
        int stepX = (int) Math.signum(slideDirection.field_1352);
        int stepZ = (int) Math.signum(slideDirection.field_1350);

        if (stepX == 0 && stepZ == 0) return 0;

        class_2338 front = feet.method_10069(stepX, 0, stepZ);

        int h0 = feet.method_10264();
        int h1 = front.method_10264();
        // The ground ahead is one lower when the block there is not solid, one higher when the
        // block above it is.
        class_1937 world = p.method_73183();
        class_2338 above = front.method_10069(0, 1, 0);
        // Only one block down or up is tested, so the slope is always -1, 0 or 1.
        if (!world.method_8320(front).method_26234(world, front)) h1--;
        else if (world.method_8320(above).method_26234(world, above)) h1++;

        // Positive => downhill, negative => uphill
        return h0 - h1;
    }

    private static void applyLiquidFriction(class_746 p) {
        class_2338 posFeet = p.method_24515();
        class_2338 posBelow = posFeet.method_10074();

        // Both blocks are tested, but the drag applies at most once per tick: 0.5 becomes 0.35.
        if (isLiquidOrSlow(p, posFeet) || isLiquidOrSlow(p, posBelow)) {
            slideSpeed -= LIQUID_DECEL;
        }
    }

    private static boolean isLiquidOrSlow(class_746 p, class_2338 pos) {
        class_2680 state = p.method_73183().method_8320(pos);
        class_3610 fluid = state.method_26227();

        // Either of the two fluid tags, or any of the three listed blocks, counts as slowing.
        if (fluid.method_15767(class_3486.field_15517) || fluid.method_15767(class_3486.field_15518)) {
            return true;
        }

        return state.method_27852(class_2246.field_27879)
                || state.method_27852(class_2246.field_37576)
                || state.method_27852(class_2246.field_10114);
    }

    private static class_243 rotateY(class_243 vec, double angleRad) {
        double cos = Math.cos(angleRad);
        double sin = Math.sin(angleRad);
        double x = vec.field_1352 * cos - vec.field_1350 * sin;
        double z = vec.field_1352 * sin + vec.field_1350 * cos;
        return new class_243(x, vec.field_1351, z);
    }

    private static void endSlide(class_746 p) {
        sliding = false;
        // Every exit, including being hurt, starts the full 80-tick cooldown.
        slideCooldown = SLIDE_COOLDOWN_TICKS;

        PlayerAnimationController controller = (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(p,
                PlayerAnimationsClient.SLIDE_ANIM_ID);
        if (controller != null) controller.stop();

        class_243 v = p.method_18798();
        p.method_18800(v.field_1352, v.field_1351, v.field_1350);
    }

    public static boolean isSliding() {
        return sliding;
    }

    public static float getCooldownPct() {
        if (slideCooldown <= 0) return 1.0f;
        // Fraction of the cooldown elapsed: 80 remaining gives 0, 20 remaining gives 0.75.
        return 1.0f - ((float) slideCooldown / SLIDE_COOLDOWN_TICKS);
    }

    public static float getSlideVisualStrength() {
        if (!sliding) return 0f;
        // Dividing by 2.5 turns a speed of 1.0 into 0.4 and 0.5 into 0.2, before the value is
        // passed with bounds 0 and 1 to class_3532.method_15363.
        float t = (float)(slideSpeed / 2.5); // normalize
        return class_3532.method_15363(t, 0f, 1f);
    }
}
