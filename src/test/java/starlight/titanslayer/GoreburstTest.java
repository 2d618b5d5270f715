/*
 * Covers the Goreburst's charged shot on the server and its charge bar on the client. A use starts
 * charging, each held tick adds charge and hums at rising pitch, and release fires one overcharged
 * bullet whose damage and blast follow the ticks held. Reloading from plasma cartridges and a
 * release with no charge are checked too.
 */
package starlight.titanslayer;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_332;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.RawAnimation;

import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.items.ModItems;
import starlight.titanslayer.items.weapons.GunItem;
import starlight.titanslayer.items.weapons.custom.GoreburstAnimItem;

import static org.junit.jupiter.api.Assertions.*;

class GoreburstTest extends ModTest {

    /**
     * Reads the first stage of whatever MainController plays for this stack's instance id in
     * world.
     */
    private static RawAnimation.Stage playing(class_1799 stack, class_3218 world) {
        return ((GoreburstAnimItem) ModItems.GOREBURST).getAnimatableInstanceCache()
                .getManagerForId(GeoItem.getOrAssignId(stack, world)).getAnimationControllers().get("MainController")
                .getCurrentRawAnimation().getAnimationStages().get(0);
    }

    /** The pitch of each charge hum played so far, in hundredths. */
    private static List<Integer> humPitches(class_3218 world) {
        // Rounding to whole hundredths lets float pitches compare as integers.
        return world.sounds.stream().filter(s -> s.sound() == class_3417.field_15045)
                .map(s -> Math.round(s.pitch() * 100)).toList();
    }

    @Test
    void chargedReleaseFiresAnOverchargedBulletAndBlastsAround() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1657 bystander = spawn(world, 1.5, 0);
        class_1657 target = spawn(world, 0, 5);
        target.method_6033(100f);
        class_1799 goreburst = hold(player, ModItems.GOREBURST);

        // A fresh Goreburst holds one round, so the use begins charging instead of firing, and the
        // charge clip loops.
        assertSame(class_1269.field_21466, use(player));
        assertTrue(player.method_6115());
        assertEquals(new RawAnimation.Stage("charge", true), playing(goreburst, world));
        for (int t = 0; t < 50; t++) player.method_5773();
        // Fifty ticks give four hums, each 0.04 higher than the last.
        assertEquals(List.of(134, 138, 142, 146), humPitches(world));

        // Release fires one bullet at 1.7 a tick, spends the round, starts a cooldown and switches
        // to the fire clip; the bystander 1.5 away loses 4 health while the holder keeps 20.
        player.method_6075();
        List<BulletEntity> shot = bullets(world);
        assertEquals(1, shot.size());
        assertEquals(1.7, shot.get(0).method_18798().method_1033(), 1e-6);
        assertEquals(16f, bystander.method_6032(), 1e-4);
        assertEquals(20f, player.method_6032());
        assertEquals(0, GunItem.getAmmo(goreburst));
        assertTrue(player.method_7357().method_7904(goreburst));
        assertEquals("fire", playing(goreburst, world).animationName());
        assertEquals(1.3f, world.sounds.get(world.sounds.size() - 1).pitch(), 1e-4);

        // 50 of 100 ticks of charge: 6 + 0.5 * 44 damage.
        for (int t = 0; t < 3; t++) world.tickEntities();
        // At 1.7 a tick the bullet passes the target at z 5 on the third tick, at z 5.1.
        assertEquals(100f - 28f, target.method_6032(), 1e-3);
        // The bullet carries that charge: six ticks of pull, the blast on the sixth.
        for (int t = 0; t < 5; t++) world.tickEntities();
        // Hit on tick 3 and pulling on ticks 4 to 9, it has lived eight ticks here and is removed
        // by the blast on the ninth.
        assertFalse(shot.get(0).method_31481());
        world.tickEntities();
        assertTrue(shot.get(0).method_31481());
    }

    @Test
    void fullChargeHumsEveryTenTicksHeld() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        hold(player, ModItems.GOREBURST);

        use(player);
        for (int t = 0; t < 120; t++) player.method_5773();
        // Ten hums rise from 1.34 to 1.70; once the charge is full the hum repeats at 1.70.
        assertEquals(List.of(134, 138, 142, 146, 150, 154, 158, 162, 166, 170, 170), humPitches(world));
    }

    @Test
    void instantReleaseFiresNothing() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1799 goreburst = hold(player, ModItems.GOREBURST);

        use(player);
        // Releasing on the same tick as the use fires nothing and keeps the round.
        player.method_6075();
        assertTrue(bullets(world).isEmpty());
        assertEquals(1, GunItem.getAmmo(goreburst));
    }

    @Test
    void emptyGoreburstReloadsFromACartridge() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1799 goreburst = hold(player, ModItems.GOREBURST);
        goreburst.method_57379(ModDataComponents.AMMO, 0);
        class_1799 cartridges = new class_1799(ModItems.PLASMA_CARTRIDGE, 2);
        player.method_31548().method_5447(7, cartridges);

        // With no round the use reloads instead: one cartridge from slot 7 becomes one round, no
        // charging starts and the reload clip plays.
        assertSame(class_1269.field_21466, use(player));
        assertEquals(1, GunItem.getAmmo(goreburst));
        assertEquals(1, cartridges.method_7947());
        assertFalse(player.method_6115());
        assertEquals("reload", playing(goreburst, world).animationName());
    }

    @Test
    void chargeBarFillsWithTicksHeldAndTheClientFlashes() {
        class_746 player = joinClient();
        hold(player, ModItems.GOREBURST);
        use(player);
        class_332 before = hud(320, 240);
        assertEquals(1, drawn(before, id("textures/gui/overcharge_bar.png")).size());

        clientTicks(50);
        List<class_332.Drawn> bar = drawn(hud(320, 240), id("textures/gui/overcharge_bar.png"));
        // After 50 ticks the bar is drawn twice, at widths 364 and 182, the second exactly half
        // for 50 of 100 ticks, read from v 24 of the texture.
        assertEquals(List.of(364, 182), bar.stream().map(class_332.Drawn::width).toList());
        assertEquals(24f, bar.get(1).v());
        class_1937 world = player.method_73183();
        // Three particles per flash and one flash every third tick give 17 flashes in 50 ticks and
        // 40 after 120.
        assertEquals(17 * 3, world.particles.stream().filter(p -> p.type() == class_2398.field_11240).count());
        // A fully charged hold keeps flashing every third tick.
        clientTicks(70);
        assertEquals(40 * 3, world.particles.stream().filter(p -> p.type() == class_2398.field_11240).count());
        assertResource(id("textures/gui/overcharge_bar.png"), "", "");
        player.method_6075();
    }
}
