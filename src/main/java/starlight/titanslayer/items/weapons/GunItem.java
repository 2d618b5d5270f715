/*
 * Fires a gun item whose stats are read from the stack's data components. On use, method_7836
 * checks the cooldown and reloads from the inventory when the loaded count is 0. Otherwise it
 * removes one round, spawns one bullet per pellet on the server or runs the visual, shake and
 * animation effects on the client, plays the fire sound and starts the cooldown. The loaded count
 * lives in the AMMO component and is clamped by setAmmo. Static helpers test whether a stack or a
 * player's hands hold a GunItem.
 */
package starlight.titanslayer.items.weapons;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_9331;

import starlight.titanslayer.components.ModDataComponents;

public class GunItem extends class_1792 {

    /**
     * Aliases of the shared components. AMMO_TAKEN is read only when reloading, as the number of
     * ammo items removed, while each shot always removes exactly one loaded round.
     */
    public static final class_9331<Integer> PELLETS = ModDataComponents.GUN_PELLETS;
    public static final class_9331<Float> DAMAGE = ModDataComponents.GUN_DAMAGE;
    public static final class_9331<Float> SPREAD = ModDataComponents.GUN_SPREAD;
    public static final class_9331<Integer> MAX_AMMO = ModDataComponents.GUN_MAX_AMMO;
    public static final class_9331<Integer> COOLDOWN = ModDataComponents.GUN_COOLDOWN;
    public static final class_9331<class_2960> FIRE_SOUND = ModDataComponents.GUN_FIRE_SOUND;
    public static final class_9331<class_1792> GUN_AMMO_TYPE = ModDataComponents.GUN_AMMO_TYPE;
    public static final class_9331<Integer> AMMO_TAKEN = ModDataComponents.AMMO_PER_SHOT;

    /**
     * One generator per item instance, used for pellet spread on both sides.
     */
    private final Random rand = new Random();

    public GunItem(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Unboxes the component directly, so the stack must carry GUN_MAX_AMMO; the instance methods
     * use safeGet with a fallback of 1 instead.
     */
    public static int getMaxAmmo(class_1799 stack) {
        return stack.method_58694(ModDataComponents.GUN_MAX_AMMO);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (stack.method_7960()) return class_1269.field_5814;

        int ammo = getAmmo(stack);
        int maxAmmo = safeGet(stack, MAX_AMMO, 1);
        int cooldown = safeGet(stack, COOLDOWN, 5);

        // Checked before the ammo count, so an empty gun cannot start a reload while its cooldown
        // runs.
        if (player.method_7357().method_7904(stack)) return class_1269.field_21466;

        if (ammo <= 0) {
            // Returns without firing even when the reload succeeds; the next use fires once the
            // reload's cooldown ends.
            tryReload(player, stack, maxAmmo);
            return class_1269.field_21466;
        }

        int pellets = safeGet(stack, PELLETS, 1);
        consumeAmmo(stack, 1);

        // The server spawns the bullet entities and the client only runs effects; the ammo change,
        // sound and cooldown below happen on whichever side runs this.
        if (!world.method_8608()) {
            shootServer((class_3218) world, player, stack, pellets);
        } else {
            shootClient(player, stack, pellets);
        }

        class_2960 snd = stack.method_58694(FIRE_SOUND);
        if (snd != null) {
            class_3414 sound = class_3414.method_47908(snd);
            world.method_43128(
                    null,
                    player.method_23317(), player.method_23318(), player.method_23321(),
                    sound,
                    class_3419.field_15248,
                    1.0f, 1.0f
            );
        }

        player.method_7357().method_62835(stack, cooldown);

        return class_1269.field_5812;
    }

    private void shootServer(class_3218 world, class_1657 player, class_1799 stack, int pellets) {
        // Fallback damage here is 0, while shootClient falls back to 1 for shake strength.
        float damage = safeGet(stack, DAMAGE, 0f);
        float spread = safeGet(stack, SPREAD, 0f);

        class_243 baseLook = player.method_5828(1);

        for (int i = 0; i < pellets; i++) {
            class_243 dir = randomSpread(baseLook, spread);
            var bullet = starlight.titanslayer.entities.BulletEntity.create(
                    starlight.titanslayer.entities.ModEntities.BULLET,
                    world,
                    player,
                    dir,
                    damage,
                    0.0,
                    3.5,
                    false,
                    0,
                    0
            );
            world.method_8649(bullet);
        }
    }

    private void shootClient(class_1657 player, class_1799 stack, int pellets) {
        class_1937 world = player.method_73183();

        starlight.titanslayer.effects.GunVfx.muzzleFlash(world, player);
        starlight.titanslayer.effects.GunVfx.shellEject(world, player);

        float spread = safeGet(stack, SPREAD, 0f);
        class_243 base = player.method_5828(1);

        for (int i = 0; i < pellets; i++) {
            class_243 dir = randomSpread(base, spread);
            class_243 start = player.method_33571();
            starlight.titanslayer.effects.GunVfx.tracerBeam(world, start, dir, 20);
        }

        // Example: damage 12 gives 0.3 + 0.6 = 0.9, damage 8 gives 0.7, and damage 20 gives 1.3.
        float dmg = safeGet(stack, DAMAGE, 1f);
        float strength = 0.3f + dmg * 0.05f;
        starlight.titanslayer.effects.CameraShake.trigger(strength, 4);

        PlayerAnimationController controller =
                (PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(
                        player,
                        starlight.titanslayer.PlayerAnimationsClient.SHOOT_GUN_ANIM_ID
                );
        // The assert is checked only when assertions are enabled, so the player must already have
        // this animation layer registered.
        assert controller != null;
        controller.triggerAnimation(starlight.titanslayer.PlayerAnimationsClient.SHOOT_GUN_ANIM_ID);
    }

    /**
     * Adds an independent uniform offset in [-s/2, s/2) to each component before method_1029. With
     * s 0.25 each offset is at most 0.125, and with s 0 the components pass to that call
     * unchanged.
     */
    private class_243 randomSpread(class_243 base, float s) {
        return new class_243(
                base.field_1352 + (rand.nextDouble() - 0.5) * s,
                base.field_1351 + (rand.nextDouble() - 0.5) * s,
                base.field_1350 + (rand.nextDouble() - 0.5) * s
        ).method_1029();
    }

    public static int getAmmo(class_1799 stack) {
        Integer v = stack.method_58694(ModDataComponents.AMMO);
        // A missing AMMO component reads as 0, so a gun without one reloads on its first use.
        return v == null ? 0 : v;
    }

    public void setAmmo(class_1799 stack, int value) {
        int max = safeGet(stack, MAX_AMMO, 1);
        // Clamps into 0..max: firing at 0 stores 0, and setAmmo(stack, 20) on a gun with max 8
        // stores 8.
        stack.method_57379(ModDataComponents.AMMO, Math.min(max, Math.max(0, value)));
    }

    public void consumeAmmo(class_1799 stack, int amt) {
        setAmmo(stack, getAmmo(stack) - amt);
    }

    private void tryReload(class_1657 player, class_1799 stack, int maxAmmo) {
        var ammoItem = stack.method_58694(GUN_AMMO_TYPE);

        if (!consumeAmmoItem(player, ammoItem, stack)) {
            player.method_7353(class_2561.method_43470("No ammo!"), true);
            return;
        }

        setAmmo(stack, maxAmmo);
        // Reloading sets a fixed cooldown of 20, independent of the gun's own COOLDOWN.
        player.method_7357().method_62835(stack, 20);
    }

    private boolean consumeAmmoItem(class_1657 player, class_1792 ammoItem, class_1799 stack) {
        int taken = safeGet(stack, AMMO_TAKEN, 1);
        // Scans slots from index 0 and takes from the first whose item matches; success depends
        // only on finding that slot, not on how many items it holds.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 slot = player.method_31548().method_5438(i);
            if (slot.method_7909() == ammoItem) {
                slot.method_7934(taken);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns fallback when the stack lacks the component; each caller picks its own fallback.
     */
    private <T> T safeGet(class_1799 s, class_9331<T> type, T fallback) {
        T v = s.method_58694(type);
        return v == null ? fallback : v;
    }

    public static boolean isGun(class_1799 stack) {
        var item = stack.method_7909();
        // Uses instanceof, so subclasses of GunItem also count.
        return item instanceof GunItem;
    }

    public static boolean isHoldingGun(class_1657 player) {
        if (player == null) return false;
        return isHoldingGunMain(player) || isHoldingGunOff(player);
    }

    public static boolean isHoldingGunMain(class_1657 player) {
        if (player == null) return false;
        return isGun(player.method_6047());
    }

    public static boolean isHoldingGunOff(class_1657 player) {
        if (player == null) return false;
        return isGun(player.method_6079());
    }
}
