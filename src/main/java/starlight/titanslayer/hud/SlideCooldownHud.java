/*
 * Shows a slide cooldown bar under the crosshair, filled by SlideMovement's cooldown fraction. It
 * fades in while cooling down or sliding, and fades out once ready. fade is per-instance state
 * stepped by 0.08 each rendered frame, so the fade speed follows the frame rate: about 13 frames
 * from hidden to full.
 */
package starlight.titanslayer.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.titanslayer.movement.SlideMovement;

public class SlideCooldownHud implements HudRenderCallback {

    private static final int BAR_W = 80;
    private static final int BAR_H = 6;

    private float fade = 0f;

    @Override
    public void onHudRender(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1724 == null) return;

        float pct = SlideMovement.getCooldownPct();

        // Ready = full => hide progressively
        if (pct >= 0.999f && !SlideMovement.isSliding()) {
            // Once ready and not sliding, fade steps down each frame until it hits 0, after which
            // nothing is drawn.
            fade = Math.max(0f, fade - 0.08f);
            if (fade <= 0f) return;
        } else {
            fade = Math.min(1f, fade + 0.08f);
        }

        if (fade <= 0.01f) return;

        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();

        int x = (screenW / 2) - (BAR_W / 2);
        int y = (screenH / 2) + 45;

        // Fade scales the alpha byte; at fade 0.5 the background gets 85 and the fill 127.
        int alphaBG = (int)(fade * 170);
        int alphaFG = (int)(fade * 255);

        // Background
        int bgColor = (alphaBG << 24) | 0x000000;
        // The background sits 45 GUI pixels below the screen middle and is centered on the 80-wide
        // bar.
        ctx.method_25294(x, y, x + BAR_W, y + BAR_H, bgColor);

        // Foreground fill
        int fillW = (int)(BAR_W * pct);
        int fgColor = (alphaFG << 24) | 0x00C8FF; // cyan
        ctx.method_25294(x, y, x + fillW, y + BAR_H, fgColor);
    }

    public static void register() {
        HudRenderCallback.EVENT.register(new SlideCooldownHud());
    }
}
