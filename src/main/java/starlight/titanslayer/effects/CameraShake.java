/*
 * Client-side camera shake: trigger sets a shared strength and a tick countdown, and clientTick,
 * called once per client tick, spends one tick per call nudging the local player's yaw and pitch
 * until the countdown runs out.
 */
package starlight.titanslayer.effects;

import java.util.Random;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3532;

@Environment(EnvType.CLIENT)
public final class CameraShake {

    private static final Random RAND = new Random();

    private static int shakeTicks = 0;
    private static float shakeStrength = 0f;

    private CameraShake() {}

    public static void trigger(float strength, int durationTicks) {
        // Overlapping triggers keep the larger strength and the longer duration, so a weak or
        // short shake never cuts a stronger one short.
        shakeStrength = Math.max(shakeStrength, strength);
        shakeTicks = Math.max(shakeTicks, durationTicks);
    }

    public static void clientTick() {

        class_310 mc = class_310.method_1551();
        class_1657 player = mc.field_1724;
        // Without a local player the countdown is left as it is until one exists.
        if (player == null) return;

        if (shakeTicks <= 0) {
            shakeStrength = 0f;
            return;
        }

        shakeTicks--;

        // With strength 2, yaw moves by a random amount of up to 1.2 degrees either way, while
        // pitch drops by 1.2 degrees each tick (aiming upward), clamped to plus or minus 89.
        float yawJitter = (RAND.nextFloat() - 0.5f) * shakeStrength * 1.2f;
        float pitchKick = -shakeStrength * 0.6f;

        player.method_36456(player.method_36454() + yawJitter);
        player.method_36457(class_3532.method_15363(player.method_36455() + pitchKick, -89f, 89f));
    }
}
