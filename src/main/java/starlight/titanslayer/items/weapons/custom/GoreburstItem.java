/*
 * Implements a charge-and-release gun. Use starts holding the item when ammo is loaded, each held
 * tick drives client flashes and a server hum, and release fires one shot scaled by the ticks
 * held. Charge is capped at MAX_CHARGE_TICKS and turned into a 0 to 1 fraction, which sets damage,
 * bullet speed, knockback, blast damage and sound between the BASE and MAX constants. On release,
 * the server spawns a BulletEntity and hurts nearby entities, the client adds muzzle flashes, and
 * one round is spent before the cooldown is set.
 */
package starlight.titanslayer.items.weapons.custom;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import starlight.titanslayer.PlayerAnimationsClient;
import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.effects.GunVfx;
import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.entities.ModEntities;
import starlight.titanslayer.items.weapons.GunItem;

public class GoreburstItem extends GunItem {
    /**
     * A 100-tick hold gives full charge, and longer holds fire the same as 100.
     */
    public static final int MAX_CHARGE_TICKS = 100;

    public static final float BASE_DAMAGE = 6.0f;
    public static final float MAX_DAMAGE = 50.0f;

    public static final float BASE_SPEED = 1.2f;
    public static final float MAX_SPEED = 2.2f;

    public static final float BASE_KB = 0.05f;
    public static final float MAX_KB = 0.20f;

    public GoreburstItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        // Comparing ammo before and after the base use is how a reload done by GunItem is
        // detected.
        int before = getAmmo(stack);

        super.method_7836(world, player, hand);

        int after = getAmmo(stack);

        boolean reloadedNow = (before == 0 && after > before);
        if (reloadedNow) {
            // A reload ends the click without starting a charge, and the next use begins charging.
            return class_1269.field_21466;
        }

        if (after > 0) {
            // start charging
            player.method_6019(hand);
            return class_1269.field_21466;
        }

        return class_1269.field_5814;
    }


    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks)
    {
        if (!(user instanceof class_1657 player)) return;

        // Ticks held so far, since the use counter counts down from method_7881. It is negative
        // only if remainingUseTicks exceeds that maximum.
        int used = this.method_7881(stack, user) - remainingUseTicks;
        if (used < 0) return;

        int charge = Math.min(used, MAX_CHARGE_TICKS);

        // Client flashes every third tick held, so a fully charged hold keeps flashing.
        if (world.method_8608() && (used % 3 == 0)) {
            GunVfx.muzzleFlash(world, player);
        }

        // Server hum every 10 ticks held, with pitch rising from 1.3 toward 1.7 at full charge.
        if (!world.method_8608() && used > 0 && (used % 10 == 0)) {
            // Because charge stops at 100, the hum keeps sounding every 10 ticks at pitch 1.7 for
            // as long as the hold lasts, and none plays at used 0.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_15045, class_3419.field_15248,
                    0.22f, 1.3f + (charge / (float) MAX_CHARGE_TICKS) * 0.4f);
        }
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks)
    {
        if (!(user instanceof class_1657 player)) return false;

        if (getAmmo(stack) <= 0) return false;

        int used = this.method_7881(stack, user) - remainingUseTicks;
        // Releasing on the tick the use began (used 0) fires nothing and keeps the ammo.
        if (used <= 0) return false;

        int charge = Math.min(used, MAX_CHARGE_TICKS);

        fireShot(world, player, charge);

        PlayerAnimationsClient.triggerPlayerAnim(
                player,
                PlayerAnimationsClient.SHOOT_GUN_ANIM_ID
        );

        // Consume ammo via base helper
        consumeAmmo(stack, 1);

        // The delay comes from the stack's GUN_COOLDOWN component, with 5 as the fallback
        // argument.
        int cd = stack.method_58695(ModDataComponents.GUN_COOLDOWN, 5);
        player.method_7357().method_62835(stack, cd);

        return true;
    }

    private void fireShot(class_1937 world, class_1657 player, int charge)
    {
        // Example: charge 50 gives useT 0.5, so damage is 6 + 0.5 × 44 = 28, speed 1.7, knockback
        // 0.125, blast 4, and the shot sound has volume 1.15 and pitch 1.3.
        float useT = charge / (float) MAX_CHARGE_TICKS;

        float damage = BASE_DAMAGE + useT * (MAX_DAMAGE - BASE_DAMAGE);
        float speed  = BASE_SPEED + useT * (MAX_SPEED - BASE_SPEED);
        float kb     = BASE_KB + useT * (MAX_KB - BASE_KB);

        class_243 dir = player.method_5828(1.0f);

        if (!world.method_8608())
        {
            BulletEntity bullet = BulletEntity.create(
                    ModEntities.BULLET,
                    world,
                    player,
                    dir,
                    damage,
                    kb,
                    speed,
                    true,
                    charge,
                    MAX_CHARGE_TICKS
            );
            world.method_8649(bullet);

            // close-range blast damage around the shooter
            if (world instanceof class_3218 sw)
            {
                // Every entity in this box other than the shooter that passes method_5805 takes 3
                // to 5 damage, depending on useT, from a source built from the player.
                class_238 box = player.method_5829().method_1014(2.5);

                for (class_1309 target : sw.method_8390(
                        class_1309.class,
                        box,
                        e -> e != player && e.method_5805()
                ))
                {
                    target.method_64397(
                            sw,
                            sw.method_48963().method_48802(player),
                            3.0f + useT * 2.0f
                    );
                }
            }
        }

        // cosmetic VFX
        if (world.method_8608()) {
            // Three flashes on release, against one every third tick while charging.
            for (int i = 0; i < 3; i++) {
                GunVfx.muzzleFlash(world, player);
            }
        }

        // Runs on both sides with no excluded player, with volume 1.0 to 1.3 and pitch 1.1 to 1.5
        // as charge rises.
        world.method_60511(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15152, class_3419.field_15248,
                1.0f + useT * 0.3f,
                1.1f + useT * 0.4f);
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // This is the starting count that used is measured from, both while ticking and on
        // release.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8952;
    }
}
