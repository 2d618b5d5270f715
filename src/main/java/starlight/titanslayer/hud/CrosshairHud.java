/*
 * Draws the held gun's crosshair texture, read from its GUN_CROSSHAIR data component, at the
 * center of the screen on every HUD frame. register hooks renderCrosshair into the HUD render
 * event. Nothing is drawn when there is no player, when the HUD is hidden, when the main-hand item
 * is not a GunItem, or when the item has no crosshair component.
 */
package starlight.titanslayer.hud;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.items.weapons.GunItem;

public class CrosshairHud {

    public static void register() {
        HudRenderCallback.EVENT.register(CrosshairHud::renderCrosshair);
    }

    private static void renderCrosshair(class_332 ctx, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1724 == null || client.field_1690.field_1842) return;

        class_1799 held = client.field_1724.method_6047();
        if (!(held.method_7909() instanceof GunItem)) return;

        class_2960 crosshair = held.method_58694(ModDataComponents.GUN_CROSSHAIR);
        if (crosshair == null) return;

        // The region and texture sizes passed below are equal, so the whole PNG is drawn at 16 by
        // 16.
        int size = 16; // ta taille "de base" dans le png (16x16 recommandé)

        int screenW = ctx.method_51421();
        int screenH = ctx.method_51443();
        // Integer division centers the sprite; a screen 427 wide gives x = (427 - 16) / 2 = 205.
        int x = (screenW - size) / 2;
        int y = (screenH - size) / 2;

        // blit depuis une texture de taille connue
        ctx.method_25290(
                class_10799.field_56883,
                crosshair,
                x, y,
                0.0f, 0.0f,
                size, size,
                size, size
        );
    }
}
