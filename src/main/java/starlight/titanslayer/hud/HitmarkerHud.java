package starlight.titanslayer.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;
import net.minecraft.class_9848;

/*
 * Hitmarker HUD
 *
 * - Affiche un hitmarker au centre de l'écran
 * - Pop rapide (1.0 -> 1.25) puis fade-out progressif
 */
public class HitmarkerHud implements HudRenderCallback {

    private static final class_2960 HITMARKER_TEX =
            class_2960.method_60655("project-titanslayer", "textures/gui/hitmarker.png");

    // ===== Timing =====
    private static final int VISIBLE_TIME = 10; // durée visible (ticks) avant fade
    private static final int FADE_TIME = 8;     // durée du fade (ticks)
    private static final int FADE_IN_TIME = 3;  // apparition très rapide

    // ===== Anim =====
    private static final float MAX_SCALE = 1.25f;
    private static final float MIN_SCALE = 1.00f;

    private static float timer = 0;

    private static float tintR = 1f;
    private static float tintG = 1f;
    private static float tintB = 1f;

    public static void register() {
        HudRenderCallback.EVENT.register(new HitmarkerHud());
    }

    // Déclenche avec une teinte par défaut (blanc)
    public static void trigger() {
        trigger(1f, 1f, 1f);
    }

    // Déclenche avec une teinte
    public static void trigger(float r, float g, float b) {
        tintR = r;
        tintG = g;
        tintB = b;
        // A new hit restarts the full 21-tick animation even if one is already playing.
        timer = FADE_IN_TIME + VISIBLE_TIME + FADE_TIME;
    }

    @Override
    public void onHudRender(class_332 ctx, class_9779 tickDelta) {
        if (timer <= 0) return;
        // The counter drops by the frame's length in ticks, so the timing follows game ticks at any
        // frame rate.
        timer -= tickDelta.method_60636();

        class_310 client = class_310.method_1551();
        // The timer still runs down while paused or hidden, so a marker can expire unseen.
        if (client == null || client.field_1690.field_1842 || client.method_1493()) return;

        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();

        // Taille de base du sprite (forcée)
        int baseSize = 16;

        // Progression interne : timer va de N -> 0
        int total = FADE_IN_TIME + VISIBLE_TIME + FADE_TIME;
        float age = total - timer; // 0 au début

        float alpha;
        if (age < FADE_IN_TIME) {
            // Alpha fades the sprite in and out through the draw color; it is skipped at 0.
            alpha = age / FADE_IN_TIME; // 0 -> 1
        } else if (age < FADE_IN_TIME + VISIBLE_TIME) {
            alpha = 1f; // stable
        } else {
            float fadeT = age - FADE_IN_TIME - VISIBLE_TIME; // 0 -> FADE_TIME-1
            alpha = 1f - (fadeT / FADE_TIME);      // 1 -> 0
        }

        if (alpha <= 0f) return;

        // Pop rapide au début (1.00 -> 1.25)
        float scale = (age < FADE_IN_TIME)
                ? (MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (age / FADE_IN_TIME))
                : MIN_SCALE;

        int size = (int)(baseSize * scale);

        int x = (screenW / 2) - (size / 2);
        int y = (screenH / 2) - (size / 2);

        // The texture size is given as the drawn size, so the full PNG is stretched to 16 or up to
        // 19 pixels; the color carries the fade and the tint set by trigger.
        ctx.method_25291(
                class_10799.field_56883,
                HITMARKER_TEX,
                x, y,
                0f, 0f,            // u, v (top-left du texel)
                size, size,        // width, height (taille affichée)
                size, size,        // textureWidth, textureHeight
                class_9848.method_61318(alpha, tintR, tintG, tintB)
        );
    }
}
