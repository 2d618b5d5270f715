/*
 * Draws a gun panel in the bottom-left corner while a GunItem is held: a 64 by 64 background, the
 * held item's icon, and an ammo text made from GunItem.getAmmo and getMaxAmmo. Everything is drawn
 * under one matrix that moves to the corner and scales with the screen height, so the positions
 * inside are in texture pixels. register adds one instance to the HUD render event.
 */
package starlight.titanslayer.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.joml.Matrix3x2fStack;

import starlight.titanslayer.items.weapons.GunItem;

public class GunHudOverlay implements HudRenderCallback {

    private static final class_2960 GUN_HUD =
            class_2960.method_60655("project-titanslayer", "textures/gui/gun_hud.png");

    @Override
    public void onHudRender(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1690.field_1842) return;

        class_1799 held = client.field_1724.method_6047();
        if (!(held.method_7909() instanceof GunItem)) return;

        int screenH = ctx.method_51443();

        // --- texture assets ---
        int texW = 64;
        int texH = 64;

        // --- scaling (rule: hud_scale = screen_height / ref_height) ---
        float refHeight = 200.0f;
        float hudScale = screenH / refHeight;

        // clamp so it doesn't get absurd on huge screens / tiny windows
        hudScale = Math.max(0.7f, Math.min(hudScale, 2.4f));

        float drawW = texW * hudScale;
        float drawH = texH * hudScale;

        // --- anchor bottom-left ---
        float x = 0;
        // Keeps the bottom edge on the screen edge; a height of 300 at scale 1.5 draws 96 pixels
        // tall, so y = 204.
        float y = screenH - drawH; // bottom-left

        // --- draw HUD ---
        Matrix3x2fStack matrix = ctx.method_51448();
        matrix.pushMatrix();
        matrix.translate(x, y);
        matrix.scale(hudScale, hudScale);

        // HUD background
        ctx.method_25290(
                class_10799.field_56883,
                GUN_HUD,
                0, 0,
                0.0f, 0.0f,
                texW, texH,
                texW, texH
        );

        // --- ammo text ---
        int ammo = GunItem.getAmmo(held);
        String ammoText = ammo + "/" + GunItem.getMaxAmmo(held);
        // Slightly smaller font for the ammo indicator
        matrix.pushMatrix();
        matrix.scale(0.9f, 0.9f);
        // The text is drawn twice: here at 0.9 scale before the icon, and again at full scale
        // after it so it sits above the icon.
        ctx.method_51433(client.field_1772, ammoText, 17, 40, 0xFFFFFF, true);
        matrix.popMatrix();

        // --- gun icon overlay ---
        ctx.method_51427(held, texW - 24, 8);

        // draw ammo on top of the item overlay
        ctx.method_51433(client.field_1772, ammoText, 17, 40, 0xFFFFFFFF, true);
        // Closes the push at the start of the draw; pushes and pops must stay paired or later HUD
        // drawing inherits the translation and scale.
        matrix.popMatrix();
    }

    public static void register() {
        HudRenderCallback.EVENT.register(new GunHudOverlay());
    }
}
