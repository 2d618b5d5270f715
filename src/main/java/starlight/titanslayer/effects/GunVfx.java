/*
 * Spawns particle effects for gunfire: muzzle flash, shell ejection, tracer lines and bullet
 * trails, hits on creatures and blocks, ricochet sparks and the two stages of an overcharge blast.
 * The muzzle, shell, tracer and trail methods add particles through the given world directly,
 * while the impact, ricochet and overcharge methods take a server world and spawn particles
 * through it. Block impacts first sort the block into a material by its sound group, then run that
 * material's burst and always finish with a small puff. Random spread comes from one shared static
 * Random, except in the overcharge methods, which draw from the world's own random source.
 */
package starlight.titanslayer.effects;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

public final class GunVfx {

    private static final Random RAND = new Random();

    private GunVfx() {}

    /* ================= Muzzle ================= */

    public static void muzzleFlash(class_1937 world, class_1657 player) {

        // The muzzle sits 0.6 blocks ahead of the eye along the look direction and 0.1 below it,
        // and all three bursts start from this point.
        class_243 muzzle = player.method_33571()
                .method_1019(player.method_5828(1.0F).method_1021(0.6))
                .method_1031(0, -0.1, 0);

        for (int i = 0; i < 3; i++) {
            world.method_8406(class_2398.field_11240,
                    muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                    randVel(0.10), randVelTiny(0.04), randVel(0.10));
        }

        for (int i = 0; i < 8; i++) {
            world.method_8406(class_2398.field_11205,
                    muzzle.field_1352, muzzle.field_1351, muzzle.field_1350,
                    randVel(0.16), randVelTiny(0.06), randVel(0.16));
        }

        for (int i = 0; i < 10; i++) {
            // Each of these ten particles is pushed a random 0 to 0.30 blocks further along the
            // look direction, spreading them over a short stretch ahead of the muzzle.
            double forward = RAND.nextDouble() * 0.30;
            class_243 pos = muzzle.method_1019(player.method_5828(1.0F).method_1021(forward));
            world.method_8406(class_2398.field_11237,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    randVelSmall(0.04), randVelTiny(0.02), randVelSmall(0.04));
        }
    }

    /* ================= Shell Casing ================= */

    public static void shellEject(class_1937 world, class_1657 player) {

        class_243 eye = player.method_33571();
        // Crossing the look direction with straight up gives a horizontal vector to the side;
        // looking due south, (0,0,1) × (0,1,0) = (-1,0,0), which normalizes to itself.
        class_243 right = player.method_5828(1.0F)
                .method_1036(new class_243(0, 1, 0))
                .method_1029();

        // Looking straight up or down makes the cross product zero, and normalizing a zero vector
        // leaves it zero, so a fixed +x side is used instead; otherwise the casing would spawn at
        // the eye with no sideways push.
        if (right.method_1027() == 0) {
            right = new class_243(1, 0, 0);
        }

        class_243 ejectPos = eye.method_1019(right.method_1021(0.30))
                .method_1031(0, -0.15, 0);

        double vx = right.field_1352 * 0.18 + randVelSmall(0.04);
        double vz = right.field_1350 * 0.18 + randVelSmall(0.04);
        // Because randVelTiny never returns a negative value, the vertical speed is always at
        // least 0.14, so every casing pops upward while drifting sideways at about 0.18.
        double vy = 0.14 + randVelTiny(0.03);

        world.method_8406(class_2398.field_27783,
                ejectPos.field_1352, ejectPos.field_1351, ejectPos.field_1350,
                vx, vy, vz);
    }

    /* ================= Tracers ================= */

    public static void tracerBeam(class_1937 world, class_243 start, class_243 dir, double length) {

        // Positions advance in 0.35-block steps and only every third step emits a particle, one
        // per 1.05 blocks; a length of 10 gives 28 steps and particles at steps 0, 3, … 27, ten in
        // all, the first 0.35 blocks past start.
        class_243 step = dir.method_1029().method_1021(0.35);
        class_243 pos = start;

        int steps = (int) (length / 0.35);
        for (int i = 0; i < steps; i++) {
            pos = pos.method_1019(step);
            if (i % 3 == 0) {
                world.method_8406(class_2398.field_11205,
                        pos.field_1352, pos.field_1351, pos.field_1350,
                        0, 0, 0);
            }
        }
    }

    public static void bulletTrail(class_1937 world, class_243 from, class_243 velocity) {

        double distance = velocity.method_1033();
        // The velocity's length serves as the trail distance, and near-zero velocities are dropped
        // before normalizing.
        if (distance <= 0.01) return;

        class_243 step = velocity.method_1029().method_1021(0.25);
        class_243 pos = from;

        // A velocity of length 3 gives 12 particles spaced 0.25 apart, from 0.25 to 3.0 blocks
        // past from; any remainder shorter than one step is not drawn.
        int count = (int) (distance / 0.25);
        for (int i = 0; i < count; i++) {
            pos = pos.method_1019(step);
            world.method_8406(class_2398.field_11251, pos.field_1352, pos.field_1351, pos.field_1350, 0, 0, 0);
        }
    }

    /* ================= Hit Effects ================= */

    public static void bloodImpact(class_3218 world, class_1309 target, class_243 bulletVel, float strength) {

        class_243 center = target.method_5829().method_1005();
        // The count is 10 times strength, truncated, so strength 0.55 gives 5; below 0.1 it
        // truncates to 0, which turns the call into a single particle whose 0.2 offsets act as a
        // velocity scaled by 0.10.
        world.method_65096(class_2398.field_11209,
                center.field_1352, center.field_1351, center.field_1350,
                (int) (10 * strength),
                0.2, 0.2, 0.2,
                0.10);

        // A zero bullet velocity normalizes to zero, which leaves only the random spread in the
        // six particles below.
        class_243 dir = bulletVel.method_1029();
        for (int i = 0; i < 6; i++) {
            double vx = dir.field_1352 * 0.15 + randVelSmall(0.08);
            double vy = dir.field_1351 * 0.10 + randVelTiny(0.05);
            double vz = dir.field_1350 * 0.15 + randVelSmall(0.08);

            // Count 0 sends one particle per call with vx, vy and vz as its velocity at speed 1.0,
            // so each particle follows the bullet direction plus its own jitter, starting 0.2
            // above the center.
            world.method_65096(class_2398.field_11205,
                    center.field_1352, center.field_1351 + 0.2, center.field_1350,
                    0, vx, vy, vz, 1.0);
        }
    }

    public static void blockImpact(class_3218 world, class_243 pos, class_243 normal, class_2680 state) {

        MaterialType type = classify(state);

        switch (type) {
            case METAL -> metalImpact(world, pos, normal);
            case STONE -> stoneImpact(world, pos, normal);
            case WOOD -> woodImpact(world, pos, normal);
            case DIRT -> dirtImpact(world, pos, normal);
            case GLASS -> glassImpact(world, pos, normal);
            default -> genericImpact(world, pos, normal);
        }

        // After the material burst, four particles spawn 0.02 along the normal so they sit just
        // off the struck face rather than inside the block.
        class_243 decalPos = pos.method_1019(normal.method_1021(0.02));
        world.method_65096(class_2398.field_11251,
                decalPos.field_1352, decalPos.field_1351, decalPos.field_1350,
                4, 0.03, 0.03, 0.03, 0.0);
    }

    /* ================= Material System ================= */

    private enum MaterialType {
        METAL, STONE, WOOD, DIRT, GLASS, GENERIC
    }

    private static MaterialType classify(class_2680 state) {

        // The material depends only on the block's sound group, compared by identity against fixed
        // groups; any group not listed falls through to GENERIC.
        class_2498 sg = state.method_26231();

        if (sg == class_2498.field_11533 || sg == class_2498.field_27204)
            return MaterialType.METAL;

        if (sg == class_2498.field_11544 || sg == class_2498.field_29033)
            return MaterialType.STONE;

        if (sg == class_2498.field_11547 || sg == class_2498.field_40315 || sg == class_2498.field_40314)
            return MaterialType.WOOD;

        if (sg == class_2498.field_11537)
            return MaterialType.GLASS;

        if (sg == class_2498.field_11529 || sg == class_2498.field_11526 || sg == class_2498.field_37640)
            return MaterialType.DIRT;

        return MaterialType.GENERIC;
    }

    /* ================= Material Impacts ================= */

    private static void metalImpact(class_3218 world, class_243 pos, class_243 normal) {

        for (int i = 0; i < 14; i++) {
            // Each of the 14 particles moves at speed 0.25 in a random direction lying in the
            // struck surface, with its vertical part halved, so the sparks skim along the face
            // instead of flying off it.
            class_243 tangent = randomTangent(normal).method_1021(0.25);
            world.method_65096(class_2398.field_11205,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    0,
                    tangent.field_1352, tangent.field_1351 * 0.5, tangent.field_1350,
                    1.0);
        }

        world.method_65096(class_2398.field_11251,
                pos.field_1352, pos.field_1351, pos.field_1350,
                6,
                0.08, 0.08, 0.08,
                0.0);
    }

    private static void stoneImpact(class_3218 world, class_243 pos, class_243 normal) {
        // With a count above zero, the three 0.10 values set the random scatter around pos on each
        // axis and the last argument is the particle speed; the other material bursts follow the
        // same pattern with different counts and spreads.
        world.method_65096(class_2398.field_11203,
                pos.field_1352, pos.field_1351, pos.field_1350,
                6,
                0.10, 0.10, 0.10,
                0.0);
        world.method_65096(class_2398.field_11205,
                pos.field_1352, pos.field_1351, pos.field_1350,
                8,
                0.12, 0.12, 0.12,
                0.0);
    }

    private static void woodImpact(class_3218 world, class_243 pos, class_243 normal) {
        world.method_65096(class_2398.field_17430,
                pos.field_1352, pos.field_1351, pos.field_1350,
                3,
                0.06, 0.06, 0.06,
                0.01);
        world.method_65096(class_2398.field_11205,
                pos.field_1352, pos.field_1351, pos.field_1350,
                4,
                0.08, 0.08, 0.08,
                0.0);
    }

    private static void dirtImpact(class_3218 world, class_243 pos, class_243 normal) {
        world.method_65096(class_2398.field_11203,
                pos.field_1352, pos.field_1351, pos.field_1350,
                10,
                0.12, 0.12, 0.12,
                0.0);
        world.method_65096(class_2398.field_11251,
                pos.field_1352, pos.field_1351, pos.field_1350,
                4,
                0.10, 0.10, 0.10,
                0.0);
    }

    private static void glassImpact(class_3218 world, class_243 pos, class_243 normal) {
        world.method_65096(class_2398.field_11205,
                pos.field_1352, pos.field_1351, pos.field_1350,
                12,
                0.18, 0.18, 0.18,
                0.0);
    }

    private static void genericImpact(class_3218 world, class_243 pos, class_243 normal) {
        world.method_65096(class_2398.field_11205,
                pos.field_1352, pos.field_1351, pos.field_1350,
                8,
                0.12, 0.12, 0.12,
                0.0);
        world.method_65096(class_2398.field_11251,
                pos.field_1352, pos.field_1351, pos.field_1350,
                4,
                0.08, 0.08, 0.08,
                0.0);
    }

    public static void ricochetSparks(class_3218 world, class_243 pos, class_243 reflectedVel) {

        class_243 dir = reflectedVel.method_1029();

        // Twelve sparks fly along the reflected direction at 0.25 horizontally and 0.20 vertically
        // per unit of direction, with vertical jitter added only upward.
        for (int i = 0; i < 12; i++) {
            double vx = dir.field_1352 * 0.25 + randVelSmall(0.12);
            double vy = dir.field_1351 * 0.20 + randVelTiny(0.08);
            double vz = dir.field_1350 * 0.25 + randVelSmall(0.12);

            world.method_65096(class_2398.field_11205,
                    pos.field_1352, pos.field_1351, pos.field_1350,
                    0, vx, vy, vz, 1.0);
        }

        world.method_65096(class_2398.field_11251,
                pos.field_1352, pos.field_1351, pos.field_1350,
                5,
                0.08, 0.08, 0.08,
                0.0);
    }

    private static class_243 randomTangent(class_243 normal) {

        class_243 v = new class_243(RAND.nextDouble() - 0.5,
                RAND.nextDouble() - 0.5,
                RAND.nextDouble() - 0.5);

        // A random vector from the unit cube around the origin is projected onto the plane of the
        // surface by subtracting its component along the normal, which needs a unit-length normal
        // to be exact.
        class_243 t = v.method_1020(normal.method_1021(v.method_1026(normal)));

        // For example, normal (0,1,0) and v = (0.2, 0.3, -0.1) give a dot product of 0.3, so t =
        // (0.2, 0, -0.1), which normalizes to about (0.894, 0, -0.447); if v lies along the
        // normal, the result is zero.
        return t.method_1029();
    }

    /* ================= Helpers ================= */

    private static double randVel(double scale) {
        // Returns a value in [-scale/2, scale/2), so randVel(0.10) spans -0.05 to just under 0.05.
        return (RAND.nextDouble() - 0.5) * scale;
    }

    private static double randVelSmall(double scale) {
        return (RAND.nextDouble() - 0.5) * scale;
    }

    private static double randVelTiny(double scale) {
        // Unlike the two helpers above, this returns only values in [0, scale), which is why
        // callers use it for upward components.
        return RAND.nextDouble() * scale;
    }

    public static void overchargePullFX(class_3218 world, class_243 center, double radius, float pct) {
        // The particle count grows with pct: 6 at pct 0, 13 at 0.5 (6 + 7) and 20 at 1.
        int count = 6 + (int)(pct * 14);
        for (int i = 0; i < count; i++) {
            double angle = world.field_9229.method_43058() * Math.PI * 2.0;
            // Angle and distance are both drawn uniformly, so points cluster toward the center
            // instead of filling the disc evenly, and they sit within 0.15 above or below the
            // center height.
            double dist = world.field_9229.method_43058() * radius;
            double x = center.field_1352 + Math.cos(angle) * dist;
            double y = center.field_1351 + (world.field_9229.method_43058() * 0.30 - 0.15);
            double z = center.field_1350 + Math.sin(angle) * dist;
            // The center minus the point, normalized, points inward, so each particle drifts
            // toward the center at 0.06 + 0.12·pct: 0.06 at pct 0 and 0.18 at pct 1.
            class_243 pull = center.method_1023(x, y, z).method_1029().method_1021(0.06 + pct * 0.12);
            world.method_65096(class_2398.field_11251, x, y, z, 0, pull.field_1352, pull.field_1351, pull.field_1350, 1.0);
            // An extra particle, moving at 0.4 of the pull speed and spawned 0.10 higher, appears
            // with chance 0.15 + 0.2·pct: 15% at pct 0 and 35% at pct 1.
            if (world.field_9229.method_43057() < 0.15f + pct * 0.2f) {
                world.method_65096(class_2398.field_11205, x, y + 0.10, z, 0, pull.field_1352 * 0.4, pull.field_1351 * 0.4, pull.field_1350 * 0.4, 1.0);
            }
        }
    }

    public static void overchargeExplosionFX(class_3218 world, class_243 center, double radius, float pct) {
        // At pct 1 the three counts reach 300, 220 and 50; at pct 0 they are 60, 40 and 10.
        int smokeCount = 60 + (int)(pct * 240);
        int voidCount  = 40 + (int)(pct * 180);
        int sparkCount = 10 + (int)(pct * 40);
        for (int i = 0; i < smokeCount; i++) {
            double theta = world.field_9229.method_43058() * Math.PI * 2.0;
            // Taking phi as the arccosine of a uniform value in [-1, 1) spreads points evenly over
            // the sphere's surface instead of bunching them at the poles; the points lie on the
            // shell at the given radius, not inside it.
            double phi   = Math.acos(2 * world.field_9229.method_43058() - 1);
            double x = center.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
            double y = center.field_1351 + radius * Math.sin(phi) * Math.sin(theta);
            double z = center.field_1350 + radius * Math.cos(phi);
            world.method_65096(class_2398.field_11237, x, y, z, 2, 0.04, 0.04, 0.04, 0.01);
        }
        for (int i = 0; i < voidCount; i++) {
            double theta = world.field_9229.method_43058() * Math.PI * 2.0;
            double phi   = Math.acos(2 * world.field_9229.method_43058() - 1);
            double x = center.field_1352 + radius * Math.sin(phi) * Math.cos(theta);
            double y = center.field_1351 + radius * Math.sin(phi) * Math.sin(theta);
            double z = center.field_1350 + radius * Math.cos(phi);
            world.method_65096(class_2398.field_17430, x, y, z, 4, 0.08, 0.08, 0.08, 0.01);
        }
        for (int i = 0; i < sparkCount; i++) {
            // Subtracting only 0.2 from the random y makes it range over [-0.2, 0.8), so most
            // sparks head upward once the vector is normalized.
            class_243 dir = new class_243(world.field_9229.method_43058() - 0.5, world.field_9229.method_43058() - 0.2, world.field_9229.method_43058() - 0.5).method_1029();
            // Count 0 turns the offsets into the spark's velocity, with a speed of 0.5 at pct 0 up
            // to 1.3 at pct 1 along the normalized direction.
            world.method_65096(class_2398.field_11207, center.field_1352, center.field_1351, center.field_1350, 0, dir.field_1352 * (0.5 + pct * 0.8), dir.field_1351 * (0.5 + pct * 0.8), dir.field_1350 * (0.5 + pct * 0.8), 1.0);
        }
        // A fixed ring of 40 particles, one every 9 degrees, sits at 0.8 of the radius and 0.1
        // above the center, with spread mostly vertical (0.1 against 0.02).
        for (int i = 0; i < 40; i++) {
            double angle = 2 * Math.PI * i / 40.0;
            double x = center.field_1352 + Math.cos(angle) * radius * 0.8;
            double z = center.field_1350 + Math.sin(angle) * radius * 0.8;
            world.method_65096(class_2398.field_11203, x, center.field_1351 + 0.1, z, 2, 0.02, 0.1, 0.02, 0.0);
        }
    }
}
