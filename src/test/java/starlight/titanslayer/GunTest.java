/*
 * Exercises the GunItem use path on a server world and on the joined client. A shot spends a round
 * and spawns bullets only on the server, while the client shows particles, camera kick and player
 * animations. An empty gun reloads from the first matching ammo stack, and the tests check that
 * cooldowns swallow uses after a shot and a reload.
 */
package starlight.titanslayer;

import java.util.List;

import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.RawAnimation;

import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.items.ModItems;
import starlight.titanslayer.items.weapons.GunItem;
import starlight.titanslayer.items.weapons.custom.SuperShotgunAnimItem;

import static org.junit.jupiter.api.Assertions.*;

class GunTest extends ModTest {

    /**
     * Counts particles of a type whatever their batch size.
     */
    private static long count(class_1937 world, Object particle) {
        return world.particles.stream().filter(p -> p.type() == particle).count();
    }

    @Test
    void rifleFiresOneBulletPerPullThenCoolsDown() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1799 rifle = hold(player, ModItems.RIFLE);
        rifle.method_57379(ModDataComponents.AMMO, 8);

        // The shot returns field_5812 and spawns one bullet at height 1.52 moving 3.5 a tick
        // almost straight along +z, with rifle_fire as the only sound.
        assertSame(class_1269.field_5812, use(player));
        List<BulletEntity> shot = bullets(world);
        assertEquals(1, shot.size());
        assertEquals(1.52, shot.get(0).method_23318(), 1e-6);
        assertEquals(3.5, shot.get(0).method_18798().method_1033(), 1e-9);
        assertTrue(shot.get(0).method_18798().field_1350 > 3.4);
        assertEquals(7, GunItem.getAmmo(rifle));
        assertEquals(List.of(class_3414.method_47908(id("rifle_fire"))), world.sounds.stream().map(s -> s.sound()).toList());

        // Four ticks of cooldown: the use is swallowed until they have passed.
        for (int t = 0; t < 3; t++) player.method_5773();
        // Three ticks into the four-tick cooldown the use returns field_21466 and fires nothing;
        // one more tick and it fires again.
        assertSame(class_1269.field_21466, use(player));
        assertEquals(1, bullets(world).size());
        player.method_5773();
        assertSame(class_1269.field_5812, use(player));
        assertEquals(2, bullets(world).size());
    }

    @Test
    void superShotgunPelletsCarryTheStackDamage() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1657 target = spawn(world, 0, 2);
        target.method_6033(1000f);
        hold(player, ModItems.SUPER_SHOTGUN).method_57379(ModDataComponents.AMMO, 1);

        use(player);
        // One shot spawns eight pellets; the target 2 away takes all eight on the next tick at 12
        // each, 96 in all, and no pellet is left afterwards.
        assertEquals(8, bullets(world).size());
        world.tickEntities();
        assertEquals(1000f - 8 * 12f, target.method_6032(), 1e-3);
        assertTrue(bullets(world).isEmpty());
    }

    @Test
    void clientShotDrawsEffectsShakesAndAnimates() {
        class_746 player = joinClient();
        hold(player, ModItems.SUPER_SHOTGUN).method_57379(ModDataComponents.AMMO, 1);

        assertSame(class_1269.field_5812, use(player));
        class_1937 world = player.method_73183();
        // On the client the shot spawns no bullets and records no world sounds, but leaves three
        // field_11240, one field_27783 and at least 8 + 8 * 19 = 160 field_11205 particles.
        assertEquals(3, count(world, class_2398.field_11240));
        assertEquals(1, count(world, class_2398.field_27783));
        assertTrue(count(world, class_2398.field_11205) >= 8 + 8 * 19);
        assertTrue(bullets(world).isEmpty());
        assertTrue(world.sounds.isEmpty());
        assertEquals(PlayerAnimationsClient.SHOOT_GUN_ANIM_ID,
                PlayerAnimationAccess.getPlayerAnimationLayer(player, PlayerAnimationsClient.SHOOT_GUN_ANIM_ID).getCurrentAnimationId());

        // Strength 0.3 + 12 * 0.05 kicks the pitch by 0.9 * 0.6 on the next tick.
        clientTick();
        // The kick lands on the tick after the shot, not with it.
        assertEquals(-0.54f, player.method_36455(), 1e-4);
        clientTicks(4);
    }

    @Test
    void emptyGunReloadsFromTheFirstMatchingSlot() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1799 shotgun = hold(player, ModItems.SUPER_SHOTGUN);
        class_1799 first = new class_1799(ModItems.SHOTGUN_SHELL, 3);
        class_1799 second = new class_1799(ModItems.SHOTGUN_SHELL, 10);
        player.method_31548().method_5447(2, first);
        player.method_31548().method_5447(5, second);

        // The stack in slot 2 pays two shells, 3 down to 1, for one round, and the stack in slot 5
        // stays at 10; no pellets fly and the Reload controller plays reload.
        assertSame(class_1269.field_21466, use(player));
        assertEquals(1, GunItem.getAmmo(shotgun));
        assertEquals(1, first.method_7947());
        assertEquals(10, second.method_7947());
        assertTrue(bullets(world).isEmpty());
        RawAnimation playing = ((SuperShotgunAnimItem) ModItems.SUPER_SHOTGUN).getAnimatableInstanceCache()
                .getManagerForId(GeoItem.getOrAssignId(shotgun, world)).getAnimationControllers().get("Reload").getCurrentRawAnimation();
        assertEquals("reload", playing.getAnimationStages().get(0).animationName());

        // 20 ticks of reload cooldown before the first shot.
        for (int t = 0; t < 19; t++) player.method_5773();
        // Nineteen ticks into the reload cooldown the use still fires nothing; the twentieth frees
        // it and all eight pellets fly.
        use(player);
        assertTrue(bullets(world).isEmpty());
        player.method_5773();
        use(player);
        assertEquals(8, bullets(world).size());
    }

    @Test
    void clientReloadPlaysThePlayerAnimationAndLocksIt() {
        class_746 player = joinClient();
        hold(player, ModItems.SUPER_SHOTGUN);
        player.method_31548().method_5447(0, new class_1799(ModItems.SHOTGUN_SHELL, 2));

        use(player);
        class_2960 reload = PlayerAnimationsClient.SUPER_SHOTGUN_RELOAD_ANIM_ID;
        // The reload player clip plays and RELOAD_LOCK is set; it holds through 49 more ticks and
        // clears on the fiftieth.
        assertEquals(reload, PlayerAnimationAccess.getPlayerAnimationLayer(player, reload).getCurrentAnimationId());
        assertTrue(PlayerAnimationsClient.RELOAD_LOCK);
        clientTicks(49);
        assertTrue(PlayerAnimationsClient.RELOAD_LOCK);
        clientTick();
        assertFalse(PlayerAnimationsClient.RELOAD_LOCK);
    }

    @Test
    void noAmmoItemShowsTheMessageAndNothingElse() {
        class_3218 world = new class_3218();
        class_1657 player = spawn(world, 0, 0);
        class_1799 rifle = hold(player, ModItems.RIFLE);
        player.method_31548().method_5447(0, new class_1799(ModItems.SHOTGUN_SHELL, 5));

        // Shotgun shells do not load the rifle, so the use only shows the message: no round, no
        // cooldown, all 5 shells left and no sound.
        use(player);
        assertEquals("No ammo!", String.valueOf(player.overlayMessage()));
        assertEquals(0, GunItem.getAmmo(rifle));
        assertFalse(player.method_7357().method_7904(rifle));
        assertEquals(5, player.method_31548().method_5438(0).method_7947());
        assertTrue(world.sounds.isEmpty());
    }
}
