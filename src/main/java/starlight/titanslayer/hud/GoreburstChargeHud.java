/*
 * Draws a charge bar below the crosshair while the player is using a held GoreburstItem, filling
 * as the use time approaches MAX_CHARGE_TICKS. The background and the fill are both drawn under a
 * half-scale matrix with doubled positions and widths. They therefore land at the normal GUI
 * position while taking twice as many texture pixels from the 512 by 64 atlas.
 */
package starlight.titanslayer.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

import starlight.titanslayer.items.weapons.custom.GoreburstItem;

public class GoreburstChargeHud implements HudRenderCallback {

    private static final class_2960 TEX = class_2960.method_60655("project-titanslayer", "textures/gui/overcharge_bar.png");

    // Texture atlas
    private static final int TEX_W = 512;
    private static final int TEX_H = 64;

    // Background region
    private static final int BG_U = 14;
    private static final int BG_V = 4;
    private static final int BG_W = 331;
    private static final int BG_H = 9;

    // Overcharge fill region
    private static final int FILL_U = 14;
    private static final int FILL_V = 24;
    private static final int FILL_W = 331;
    private static final int FILL_H = 9;

    // Target on-screen size (in GUI pixels) for this HUD
    private static final int BAR_W = 182;
    private static final int BAR_H = 12;

    @Override
    public void onHudRender(class_332 ctx, class_9779 tickCounter) {
        class_310 mc = class_310.method_1551();
        class_1657 player = mc.field_1724;
        if (player == null || mc.field_1690.field_1842) return;

        class_1799 held = player.method_6047();
        if (!(held.method_7909() instanceof GoreburstItem)) return;
        if (!player.method_6115()) return;

        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();

        // Centers the 182-wide bar horizontally and places it 35 GUI pixels below the screen
        // middle.
        int x = (screenW / 2) - (BAR_W / 2);
        int y = (screenH / 2) + 35;

        int max = GoreburstItem.MAX_CHARGE_TICKS;
        int elapsed = player.method_6048();
        // Clamped so the fill never goes below empty or past full, even when use runs longer than
        // the maximum.
        elapsed = Math.max(0, Math.min(elapsed, max));

        float pct = elapsed / (float) max;

        Matrix3x2fStack matrix = ctx.method_51448();

        // Background: Scale * 2 to get -50% resolution
        matrix.pushMatrix();
        // Under 0.5 scale, x * 2 maps back to x, a width of BAR_W * 2 covers 182 GUI pixels, and a
        // height of BAR_H comes out as 6 GUI pixels.
        matrix.scale(0.5f);
        ctx.method_25290(
                class_10799.field_56883,
                TEX,
                x * 2, y * 2,
                BG_U, BG_V,
                BAR_W * 2, BAR_H,
                TEX_W, TEX_H
        );
        matrix.popMatrix();

        // Foreground fill: crop progressively with -50% resolution
        int fillW = (int) (BAR_W * pct);
        if (fillW > 0) {
            matrix.pushMatrix();
            matrix.scale(0.5f);
            ctx.method_25290(
                    class_10799.field_56883,
                    TEX,
                    x * 2, y * 2,
                    FILL_U, FILL_V,
                    fillW * 2, BAR_H,
                    TEX_W, TEX_H
            );
            matrix.popMatrix();
        }
    }
}
