/*
 * A projectile that moves its full velocity each tick, traces blocks and then living entities
 * along that step, and is removed after 20 ticks of flight. Normal shots deal damage and
 * knockback, can glance off a block once at a shallow angle, and are removed on any other impact.
 * Overcharged shots stop at the first hit and set impacted, then pull nearby living entities
 * inward for 4 to 8 ticks before a final blast whose damage and push fall off with distance; every
 * effect grows with overchargePct. method_5773 drives flight, method_7488 decides the outcome, and
 * the overcharge helpers share impacted, postImpactSuckTicks and overchargePct. On the client, a
 * hit only triggers the hitmarker.
 */
package starlight.titanslayer.entities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1675;
import net.minecraft.class_1676;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2390;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import starlight.titanslayer.effects.GunVfx;
import starlight.titanslayer.hud.HitmarkerHud;

public class BulletEntity extends class_1676 {

    /**
     * Set only by create; it is left out of hits, the pull and the blast.
     */
    private class_1309 shooter;
    private float damage;
    private float knockback;

    /**
     * Counts ticks of flight up to MAX_LIFE, so a shot travels at most 20 times its spawn speed;
     * at speed 3 that is 60 blocks.
     */
    private int lifeTicks = 0;
    /**
     * Compared against MAX_RICOCHETS, which allows a single bounce per bullet.
     */
    private int ricochets = 0;

    private static final int MAX_LIFE = 20;
    private static final int MAX_RICOCHETS = 1;

    private boolean overcharged = false;
    private int overchargeTicks = 0;
    /**
     * Fraction of full charge from 0 to 1; it scales the sphere radius, the pull, the linger
     * duration, the particle count and the blast.
     */
    private float overchargePct = 0f;

    // Black sphere lingering after impact
    private int postImpactSuckTicks = 0;
    /**
     * Set by beginImpactSuction; once true, method_5773 takes the lingering branch and method_7488
     * ignores any further hit.
     */
    private boolean impacted = false;

    public BulletEntity(class_1299<? extends BulletEntity> type, class_1937 world) {
        super(type, world);
        this.method_5875(true);
    }

    public static BulletEntity create(
            class_1299<? extends BulletEntity> type,
            class_1937 world,
            class_1309 owner,
            class_243 dir,
            float damage,
            double knockback,
            double speed,
            boolean overcharged,
            int overchargeTicks,
            int maxTicks) {

        BulletEntity b = new BulletEntity(type, world);
        b.shooter = owner;
        b.damage = damage;
        b.knockback = (float) knockback;

        b.overcharged = overcharged;
        if (overcharged) {
            b.overchargeTicks = overchargeTicks;
            // Charge is clamped to 1 and guarded against a zero maximum; 30 of 40 ticks gives
            // 0.75, 50 of 40 gives 1, and a maxTicks of 0 gives 0.
            b.overchargePct = Math.min(1f, maxTicks > 0 ? (float) overchargeTicks / maxTicks : 0f);
        } else {
            b.overchargeTicks = 0;
            b.overchargePct = 0f;
        }

        class_243 spawnPos = owner.method_33571();
        // Starts 0.1 below the point returned by owner.method_33571.
        b.method_5814(
                spawnPos.field_1352,
                spawnPos.field_1351 - 0.1f,
                spawnPos.field_1350
        );

        // The direction is normalized before scaling, so the velocity length is exactly speed
        // whatever the length of dir.
        b.method_18799(dir.method_1029().method_1021(speed));
        return b;
    }

    @Override
    public void method_5773() {
        class_1937 world = this.method_73183();

        // After impact: keep pulling for a few ticks, remove on expiration.
        if (!world.method_8608() && impacted && postImpactSuckTicks > 0) {

            // Normal shots: no lingering, remove immediately
            if (!overcharged) {
                this.method_31472();
                return;
            }

            // The counter is decremented before the pull, so a 4-tick linger pulls on 4 ticks and
            // explodes on the fourth, when it reaches 0.
            postImpactSuckTicks--;

            // Keep sphere of influence active
            suckEntitiesStrong((class_3218) world);

            // On last tick: boom (final effect only)
            if (postImpactSuckTicks == 0) {
                // Centered on the bullet's own position; it stays where the impact tick began,
                // because that tick skipped the move and velocity was zeroed.
                explodeFinal((class_3218) world, this.method_73189());
                this.method_31472();
            }

            return;
        }

        class_243 start = this.method_73189();
        class_243 vel = this.method_18798();
        // The whole step from start to end is tested at once, so thin targets inside one step are
        // not skipped.
        class_243 end = start.method_1019(vel);

        // If no block is hit, the result has the miss type and its location is end.
        class_3965 blockHit = world.method_17742(new class_3959(
                start, end,
                class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348,
                this
        ));

        // The search box is the bullet's box stretched along vel and grown by 0.15, and
        // canHitEntity filters the candidates.
        class_3966 entityHit = class_1675.method_18077(
                world, this, start, blockHit.method_17784(),
                this.method_5829().method_18804(vel).method_1014(0.15),
                this::canHitEntity
        );

        // The entity trace ends where the block trace stopped, so an entity behind a wall is not
        // hit, and an entity hit on the shorter segment wins over the block hit.
        class_239 hit = (entityHit != null) ? entityHit : blockHit;

        // A miss falls through to the move below.
        if (hit != null && hit.method_17783() != class_239.class_240.field_1333) {
            // Returning here skips the move and the lifeTicks increment for this tick.
            this.method_7488(hit);
            return;
        }

        // Nothing was hit, so the position jumps straight to the end of the step.
        this.method_5814(end.field_1352, end.field_1351, end.field_1350);

        if (world.method_8608()) {
            GunVfx.bulletTrail(world, start, vel);
        }

        lifeTicks++;
        // Removed on the 20th tick of flight.
        if (lifeTicks >= MAX_LIFE) this.method_31472();
    }

    /**
     * Accepts only living entities that are alive, other than the shooter and other bullets.
     */
    private boolean canHitEntity(class_1297 e) {
        return e instanceof class_1309
                && e != shooter
                && !(e instanceof BulletEntity)
                && e.method_5805();
    }

    @Override
    protected void method_7488(class_239 hit) {
        class_1937 world = this.method_73183();
        // Blocks a second impact once an overcharged shot has started lingering.
        if (impacted) return;

        if (!world.method_8608()) {
            class_3218 sw = (class_3218) world;

            // ENTITY
            if (hit instanceof class_3966 entityHit &&
                    entityHit.method_17782() instanceof class_1309 living) {

                living.field_6008 = 0;
                living.method_64397(
                        sw,
                        sw.method_48963().method_48812(shooter),
                        damage
                );

                // The push follows the flight direction horizontally with a fixed upward 0.12;
                // knockback 0.5 flying along +x adds (0.5, 0.12, 0).
                if (knockback > 0f) {
                    class_243 kb = this.method_18798().method_1029().method_1021(knockback);
                    living.method_5762(kb.field_1352, 0.12, kb.field_1350);
                }

                GunVfx.bloodImpact(sw, living, this.method_18798(), 0.45f);

                // Normal shots die in flesh
                if (!overcharged) {
                    this.method_31472();
                    return;
                }

                // Overcharge: stop at first entity and start the sphere for N ticks
                beginImpactSuction(sw, entityHit.method_17784());
                return;
            }

            // BLOCK
            if (hit instanceof class_3965 b) {
                class_243 pos = b.method_17784();

                class_2350 side = b.method_17780();
                // The face direction becomes a unit normal pointing out of the hit face.
                class_243 normal = class_243.method_24954(side.method_62675()).method_1029();

                class_2680 state = sw.method_8320(b.method_17777());

                class_243 v = this.method_18798().method_1029();
                // The dot of the unit flight direction and the normal is -1 head-on and near 0
                // when grazing.
                double dot = v.method_1026(normal);

                // A bounce needs a dot between -0.85 and -0.15, which is roughly 9 to 58 degrees
                // from the surface; steeper or flatter hits end the shot.
                boolean canRicochet =
                        !overcharged &&
                        ricochets < MAX_RICOCHETS &&
                        dot < -0.15 &&
                        dot > -0.85;

                if (canRicochet) {
                    // The reflection is v minus 2(v·n)n, then scaled by 0.75; v=(1,-1,0) on a
                    // floor with n=(0,1,0) gives (1,1,0), then (0.75,0.75,0).
                    double vDotN = this.method_18798().method_1026(normal);
                    class_243 reflected = this.method_18798()
                            .method_1020(normal.method_1021(2.0 * vDotN))
                            .method_1021(0.75);

                    this.method_18799(reflected);

                    // Moves the bullet 0.05 out of the face, so the next trace does not start
                    // inside the block.
                    this.method_33574(pos.method_1019(normal.method_1021(0.05)));
                    ricochets++;

                    GunVfx.ricochetSparks(sw, pos, reflected);
                    return;
                }

                GunVfx.blockImpact(sw, pos, normal, state);

                // Normal shots die on wall
                if (!overcharged) {
                    this.method_31472();
                    return;
                }

                // Overcharge: black sphere + inward sucking for N ticks
                beginImpactSuction(sw, pos);
                return;
            }

            // Any other hit, such as an entity that is not living, just removes the bullet.
            this.method_31472();

        } else {
            // CLIENT
            if (hit instanceof class_3966 entityHit
                    && entityHit.method_17782() instanceof class_1309 living
                    && living != shooter) {
                // Client side only; this sets the hitmarker's static timer.
                HitmarkerHud.trigger();
            }
        }
    }

    // ===================== OVERCHARGE =====================

    /**
     * Higher overcharge => longer sphere after first impact.
     */
    private void beginImpactSuction(class_3218 sw, class_243 pos) {
        // For normal shots nothing happens, so impacted stays false.
        if (!overcharged) return;

        impacted = true;
        // Zeroing velocity keeps the sphere in place; the linger lasts 4 plus the truncated 4 ×
        // overchargePct ticks, so 0.75 gives 7 ticks and 1 gives 8.
        this.method_18799(class_243.field_1353);

        // Duration in ticks (4..8)
        postImpactSuckTicks = 4 + (int)(4.0f * overchargePct);

        // First frame particles
        spawnBlackSphereParticles(sw, pos);

        // Pull visual effect
        GunVfx.overchargePullFX(sw, pos, 4.0 + 4.0 * overchargePct, overchargePct);
    }

    /**
     * Sphere radius scale with overchargePct.
     * Pulls nearby entities toward the bullet.
     */
    private void suckEntitiesStrong(class_3218 sw) {
        if (!overcharged) return;

        // At overchargePct 0.5 this gives a radius of 6 and a pull strength of 0.525.
        double radius = 4.0 + 4.0 * overchargePct;
        double pullStrength = 0.25 + 0.55 * overchargePct;

        // The search is a cube grown by radius around the bullet, not a sphere, and the shooter is
        // left out.
        for (class_1309 e : sw.method_8390(
                class_1309.class,
                this.method_5829().method_1014(radius),
                target -> target != shooter)) {

            class_243 delta = this.method_73189().method_1020(e.method_73189());
            // The distance is clamped to 0.3, so the pull per tick is at most pullStrength / 0.3;
            // strength 0.525 at 2 blocks gives 0.2625.
            double dist = Math.max(0.3, delta.method_1033());
            class_243 dir = delta.method_1029();

            class_243 pull = dir.method_1021(pullStrength / dist);
            // Only a quarter of the pull is applied vertically, so targets are drawn in mostly
            // along the ground.
            e.method_5762(pull.field_1352, pull.field_1351 * 0.25, pull.field_1350);
            e.field_6037 = true;
        }
    }

    /**
     * Final explosion (ONLY when lingering is over).
     */
    private void explodeFinal(class_3218 sw, class_243 pos) {
        if (!overcharged) return;

        double radius = 4.0 + 4.0 * overchargePct;
        // Damage 10 at overchargePct 0.5 gives 10 × 3 = 30 at the center.
        double explosionDamage = damage * (1.5 + 3.0 * overchargePct);

        GunVfx.overchargeExplosionFX(sw, pos, radius, overchargePct);

        for (class_1309 e : sw.method_8390(
                class_1309.class,
                this.method_5829().method_1014(radius),
                target -> target != shooter)) {

            double dist = e.method_73189().method_1022(pos);
            // Skips entities in the corners of the cube search that lie beyond the radius.
            if (dist > radius) continue;

            // The falloff is linear; at radius 6 and distance 3 it is 0.5, so 30 base damage
            // becomes 15.
            double falloff = 1.0 - dist / radius;

            e.method_64397(
                    sw,
                    sw.method_48963().method_48807(null),
                    (float) (explosionDamage * falloff)
            );

            // At overchargePct 0.5 this gives a horizontal push of 14 and a lift of 1.25, both
            // then multiplied by the falloff.
            double baseKnock = 6.0 + 16.0 * overchargePct;
            double verticalBoost = 0.5 + 1.5 * overchargePct;

            // Points from the blast center outward toward the entity.
            class_243 dir = e.method_73189().method_1020(pos).method_1029();
            class_243 push = dir.method_1021(baseKnock * falloff);

            e.method_18800(push.field_1352, verticalBoost * falloff, push.field_1350);
            e.field_6037 = true;
        }
    }

    /**
    Displays black particles on a spherical shape that grows with the level of overcharge.
    */
    private void spawnBlackSphereParticles(class_3218 sw, class_243 center) {
        if (!overcharged) return;

        // At full charge this gives a radius of 5.5 with 300 particles; at zero charge, 2.5 with
        // 80.
        double radius = 2.5 + 3.0 * overchargePct;
        int count = 80 + (int)(220.0f * overchargePct);

        // Dust of color 0 and size 1.
        class_2390 dust = new class_2390(0, 1.0f);

        for (int i = 0; i < count; i++) {
            double theta = sw.field_9229.method_43058() * 2.0 * Math.PI;
            // Taking phi as acos of a uniform value in -1..1 spreads the points evenly over the
            // sphere instead of bunching them at the poles.
            double phi = Math.acos(2.0 * sw.field_9229.method_43058() - 1.0);

            double x = center.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
            double y = center.field_1351 + radius * Math.sin(phi) * Math.sin(theta);
            double z = center.field_1350 + radius * Math.cos(phi);

            sw.method_65096(
                dust,
                x, y, z,
                1,
                0, 0, 0,
                0.0
            );
        }
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    protected void readCustomDataFromNbt(class_2487 nbt) {}

    /**
     * Stores the overcharge state under three keys.
     */
    protected void writeCustomDataToNbt(class_2487 nbt) {
        nbt.method_10556("Overcharged", overcharged);
        nbt.method_10569("ChargeTicks", overchargeTicks);
        nbt.method_10548("ChargePct", overchargePct);
    }
}
