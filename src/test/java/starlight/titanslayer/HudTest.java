/*
 * Renders the HUD into recorded frames and checks what they contain: the gun crosshairs, the ammo
 * panel and its scaling, the slide cooldown bar, the hitmarker and the hidden-HUD case. Most
 * checks go through frame(), which renders at 320x240 and fails on any texture missing from the
 * mod's resources.
 */
package starlight.titanslayer;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.joml.Matrix3x2f;
import org.junit.jupiter.api.Test;

import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.hud.HitmarkerHud;
import starlight.titanslayer.input.ModKeybinds;
import starlight.titanslayer.items.ModItems;

import static org.junit.jupiter.api.Assertions.*;

class HudTest extends ModTest {

    /** One frame at 320x240 whose every texture must be among the mod's resources. */
    private static class_332 frame() {
        class_332 ctx = hud(320, 240);
        for (class_332.Drawn d : ctx.drawn) {
            // Only texture draws name a resource; fills and text are not checked.
            if (d.what().equals("texture")) assertResource((class_2960) d.subject(), "", "");
        }
        return ctx;
    }

    private static List<class_332.Drawn> fills(class_332 ctx) {
        // The fills are the slide bar's background and then its bar, in that order.
        return ctx.drawn.stream().filter(d -> d.what().equals("fill")).toList();
    }

    /** The slide is ready and its bar has faded out. */
    private static void settleSlideBar() {
        settleSlide();
        // Thirteen frames is how long the full bar takes to fade out.
        for (int i = 0; i < 13; i++) frame();
    }

    @Test
    void crosshairShowsOnlyForAGunInTheMainHand() {
        class_746 player = joinClient();
        hold(player, ModItems.RIFLE);
        List<class_332.Drawn> crosshair = drawn(frame(), id("textures/gui/rifle_crosshair.png"));
        assertEquals(1, crosshair.size());
        // A 16-pixel crosshair centred on 320x240 sits at (320 - 16) / 2 = 152 and (240 - 16) / 2
        // = 112.
        assertEquals(List.of(152, 112, 16, 16), List.of(crosshair.get(0).x(), crosshair.get(0).y(),
                crosshair.get(0).width(), crosshair.get(0).textureWidth()));

        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        player.method_6122(class_1268.field_5810, new class_1799(ModItems.RIFLE));
        // A rifle in the field_5810 slot alone draws no crosshair, and each gun has its own
        // texture.
        assertTrue(drawn(frame(), id("textures/gui/rifle_crosshair.png")).isEmpty());
        hold(player, ModItems.SUPER_SHOTGUN);
        assertEquals(1, drawn(frame(), id("textures/gui/shotgun_crosshair.png")).size());
        hold(player, ModItems.GOREBURST);
        assertEquals(1, drawn(frame(), id("textures/gui/goreburst_crosshair.png")).size());
    }

    @Test
    void gunPanelScalesWithTheScreenAndShowsAmmoAndItem() {
        class_746 player = joinClient();
        class_1799 rifle = hold(player, ModItems.RIFLE);
        rifle.method_57379(ModDataComponents.AMMO, 3);

        class_332 ctx = hud(320, 300);
        class_332.Drawn panel = drawn(ctx, id("textures/gui/gun_hud.png")).get(0);
        assertEquals(List.of(0, 0, 64, 64), List.of(panel.x(), panel.y(), panel.width(), panel.textureHeight()));
        Matrix3x2f m = panel.matrix();
        // At 300 tall the panel scales by 1.5 and moves down to 300 - 64 * 1.5 = 204, so it rests
        // on the bottom edge.
        assertArrayEquals(new float[] {1.5f, 1.5f, 0f, 204f}, new float[] {m.m00, m.m11, m.m20, m.m21});
        class_332.Drawn text = drawn(ctx, "3/8").get(0);
        // Ammo shows as rounds/capacity, drawn once at (17, 40) in white, with the item at x 40 in
        // the same space as the panel.
        assertEquals(List.of(17, 40, 0xFFFFFFFF), List.of(text.x(), text.y(), text.color()));
        assertEquals(1, drawn(ctx, "3/8").size());
        assertEquals(40, drawn(ctx, rifle).get(0).x());

        // The scale grows with the height but stays at 2.4 for 1000 tall and 0.7 for 100 tall.
        assertEquals(2.4f, drawn(hud(320, 1000), id("textures/gui/gun_hud.png")).get(0).matrix().m00);
        assertEquals(0.7f, drawn(hud(320, 100), id("textures/gui/gun_hud.png")).get(0).matrix().m00);
    }

    @Test
    void slideCooldownBarFadesInFillsAndFadesOut() {
        joinClient();
        settleSlideBar();
        startSlide();
        List<class_332.Drawn> bar = fills(frame());
        // Just after the slide starts both fills are faint as they fade in, and the bar is 80
        // wide.
        assertEquals(List.of(0x0D000000, 0x1400C8FF), bar.stream().map(class_332.Drawn::color).toList());
        assertEquals(80, bar.get(1).width());

        ModKeybinds.SLIDE_KEY.setHeld(false);
        clientTick();
        // Once the key is released and a tick passes the bar empties, then grows one pixel a tick:
        // 40 after 40 ticks, the full 80 after 80.
        assertEquals(0, fills(frame()).get(1).width());
        clientTicks(40);
        assertEquals(40, fills(frame()).get(1).width());
        clientTicks(40);
        assertFalse(fills(frame()).isEmpty());
        for (int i = 0; i < 13; i++) frame();
        assertTrue(fills(frame()).isEmpty());
    }

    @Test
    void hitmarkerPopsHoldsAndFadesInItsTint() {
        joinClient();
        HitmarkerHud.trigger(1f, 0f, 0f);
        List<List<class_332.Drawn>> frames = new java.util.ArrayList<>();
        for (int i = 0; i < 22; i++) frames.add(drawn(frame(), id("textures/gui/hitmarker.png")));

        class_332.Drawn pop = frames.get(0).get(0);
        // Frame 0 pops at 17 wide with alpha 0x55 in the red tint; by frame 2 it is 16 wide and
        // opaque, holds through frame 12, is at half alpha by frame 16 and is gone by frame 20.
        assertEquals(List.of(152, 17, 0x55FF0000), List.of(pop.x(), pop.width(), pop.color()));
        assertEquals(List.of(16, 0xFFFF0000), List.of(frames.get(2).get(0).width(), frames.get(2).get(0).color()));
        assertEquals(0xFFFF0000, frames.get(12).get(0).color());
        assertEquals(0x7FFF0000, frames.get(16).get(0).color());
        assertTrue(frames.get(20).isEmpty() && frames.get(21).isEmpty());

        // At four frames a tick the marker lasts the same 21 ticks.
        HitmarkerHud.trigger();
        frames.clear();
        // With a delta of 0.25, 84 frames make 21 ticks; frames 47 and 67 fall near ticks 11.75
        // and 16.75 of the same curve, in the default white tint.
        for (int i = 0; i < 84; i++) frames.add(drawn(hud(320, 240, 0.25f), id("textures/gui/hitmarker.png")));
        assertEquals(0xFFFFFFFF, frames.get(47).get(0).color());
        assertEquals(0x7FFFFFFF, frames.get(67).get(0).color());
        assertTrue(frames.get(83).isEmpty());
    }

    @Test
    void hiddenHudDrawsNothing() {
        class_746 player = joinClient();
        settleSlideBar();
        hold(player, ModItems.GOREBURST);
        use(player);
        HitmarkerHud.trigger();
        client.field_1690.field_1842 = true;
        // With client.field_1690.field_1842 set, nothing is drawn even while the charge bar and
        // hitmarker are active.
        assertTrue(hud(320, 240).drawn.isEmpty());
        client.field_1690.field_1842 = false;
        assertFalse(hud(320, 240).drawn.isEmpty());
        player.method_6075();
    }
}
