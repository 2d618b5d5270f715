/*
 * Fires BulletEntity shots into test worlds and follows them tick by tick: straight flight at 3.5
 * a tick, stopping at the first entity or block in the path, the overcharged impact that pulls and
 * then explodes, ricochets off metal and expiry. Effects are read back from the particles and
 * health the worlds record, with particles told apart by type and by the count they were spawned
 * with.
 */
package starlight.titanslayer;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2498;
import net.minecraft.class_3218;
import org.junit.jupiter.api.Test;

import starlight.titanslayer.entities.BulletEntity;
import starlight.titanslayer.entities.ModEntities;

import static org.junit.jupiter.api.Assertions.*;

class BulletTest extends ModTest {

    /**
     * Every shot here moves 3.5 blocks a tick and carries a charge of 50 out of 100, which only
     * matters when overcharged is true; the bullet is added to the world before it is returned.
     */
    private static BulletEntity fire(class_1937 world, class_1657 shooter, class_243 dir, float damage, double knockback,
                                     boolean overcharged) {
        BulletEntity bullet = BulletEntity.create(ModEntities.BULLET, world, shooter, dir, damage, knockback, 3.5,
                overcharged, 50, 100);
        world.method_8649(bullet);
        return bullet;
    }

    /**
     * Matches the batch size exactly, which separates burst effects from the single particles that
     * alone collects.
     */
    private static long count(class_1937 world, Object particle, int each) {
        return world.particles.stream().filter(p -> p.type() == particle && p.count() == each).count();
    }

    /** The particles of this type spawned alone, which the host launches with their delta times their speed. */
    private static List<class_1937.Particle> alone(class_1937 world, Object particle) {
        return world.particles.stream().filter(p -> p.type() == particle && p.count() == 0).toList();
    }

    /**
     * Scales the delta by the speed to give the launch velocity, so directions can be compared
     * through dot products.
     */
    private static class_243 flight(class_1937.Particle p) {
        return new class_243(p.dx(), p.dy(), p.dz()).method_1021(p.speed());
    }

    @Test
    void bulletFliesAndHurtsTheFirstLivingEntityInItsPath() {
        class_3218 world = new class_3218();
        class_1657 shooter = spawn(world, 0, 0);
        class_1657 target = spawn(world, 0, 10);
        BulletEntity bullet = fire(world, shooter, new class_243(0, 0, 1), 5f, 0.5, false);

        // Shooter at z 0, target at z 10: the first tick ends at z 3.5, the second at 7 with the
        // target untouched, and the third sweeps past 10 for the 5 damage.
        world.tickEntities();
        assertEquals(3.5, bullet.method_23321(), 1e-9);
        world.tickEntities();
        assertEquals(20f, target.method_6032());
        world.tickEntities();
        assertEquals(15f, target.method_6032());
        // The 0.5 knockback pushes along the shot's z, with 0.12 upward as well.
        assertEquals(0.5, target.method_18798().field_1350, 1e-9);
        assertEquals(0.12, target.method_18798().field_1351, 1e-9);
        assertEquals(1, count(world, class_2398.field_11209, 4));
        List<class_1937.Particle> spray = alone(world, class_2398.field_11205);
        assertEquals(6, spray.size());
        assertTrue(spray.stream().allMatch(p -> flight(p).field_1350 > 0.1), "the spray flies on along the shot");
        assertTrue(bullet.method_31481());

        // A wall nearer than a target within the same tick's travel stops the bullet.
        class_3218 walled = new class_3218();
        // The block at z 2 and the target at z 3 both lie within the first tick's 3.5, and the
        // block is met first.
        walled.method_8501(new class_2338(0, 1, 2), class_2246.field_10340.method_9564());
        class_1657 behind = spawn(walled, 0.5, 3);
        BulletEntity blocked = fire(walled, spawn(walled, 0.5, 0), new class_243(0, 0, 1), 5f, 0, false);
        walled.tickEntities();
        assertTrue(blocked.method_31481());
        assertEquals(20f, behind.method_6032());

        // On the client the same hit pops the hitmarker.
        class_1937 clientWorld = joinClient().method_73183();
        spawn(clientWorld, 0.5, 6);
        fire(clientWorld, spawn(clientWorld, 0.5, -2), new class_243(0, 0, 1), 5f, 0, false);
        hud(320, 240);
        // From z -2, three ticks carry the bullet to z 8.5, past the target at 6.
        for (int t = 0; t < 3; t++) clientWorld.tickEntities();
        assertEquals(1, drawn(hud(320, 240), id("textures/gui/hitmarker.png")).size());
    }

    @Test
    void overchargedBulletStopsPullsThenExplodes() {
        class_3218 world = new class_3218();
        world.method_8501(new class_2338(0, 1, 5), class_2246.field_10340.method_9564());
        class_1657 shooter = spawn(world, 0, 0);
        class_1657 target = spawn(world, 2, 3.5);
        target.method_6033(100f);
        BulletEntity bullet = fire(world, shooter, new class_243(0, 0, 1), 10f, 0, true);

        // The bullet reaches z 3.5, then stops against the block at z 5 on the second tick with
        // its velocity zeroed.
        world.tickEntities();
        world.tickEntities();
        assertEquals(class_243.field_1353, bullet.method_18798());
        class_243 impact = new class_243(0, bullet.method_23318(), 5);
        // Each of the 13 smoke particles has a positive dot product with the vector from it to the
        // impact point.
        List<class_1937.Particle> pull = alone(world, class_2398.field_11251);
        assertEquals(13, pull.size());
        assertTrue(pull.stream().allMatch(p -> flight(p).method_1026(impact.method_1023(p.x(), p.y(), p.z())) > 0),
                "the pull smoke flies toward the impact");
        world.tickEntities();
        // The target stands at x 2 and the bullet at x 0, so a pull toward the bullet shows as
        // negative x velocity.
        assertTrue(target.method_18798().field_1352 < 0, "pulled toward the bullet");
        // Charge 50 of 100: six ticks of pull, the blast on the sixth.
        for (int t = 0; t < 4; t++) world.tickEntities();
        // Ticks three to seven pulled only, so health is still 100 and the bullet still lives.
        assertEquals(100f, target.method_6032());
        assertFalse(bullet.method_31481());
        world.tickEntities();
        double dist = target.method_73189().method_1022(bullet.method_73189());
        // The blast deals damage times 3, falling linearly to zero at distance 6; at distance 3
        // that would be 10 * 3 * 0.5 = 15.
        assertEquals(100 - 10 * 3.0 * (1 - dist / 6), target.method_6032(), 1e-3);
        assertTrue(target.method_18798().field_1352 > 0, "thrown away from the blast");
        List<class_1937.Particle> sparks = alone(world, class_2398.field_11207);
        assertEquals(30, sparks.size());
        assertTrue(sparks.stream().allMatch(p -> Math.abs(flight(p).method_1033() - 0.9) < 1e-9));
        // The shooter keeps its full 20 health after the blast.
        assertEquals(20f, shooter.method_6032());
        assertTrue(bullet.method_31481());
    }

    @Test
    void glancingHitRicochetsButHeadOnHitStops() {
        class_3218 world = new class_3218();
        class_2248 metal = new class_2248(class_2498.field_11533, true, null);
        for (int z = -4; z <= 8; z++) world.method_8501(new class_2338(3, 1, z), metal.method_9564());
        class_1657 shooter = spawn(world, 0, 0);

        // Direction (0.8, 0, 0.6) at 3.5 is (2.8, 0, 2.1) a tick: the first tick ends at x 2.8,
        // short of the wall face at x 3, and the second crosses it.
        BulletEntity glancing = fire(world, shooter, new class_243(0.8, 0, 0.6), 5f, 0, false);
        world.tickEntities();
        world.tickEntities();
        assertFalse(glancing.method_31481());
        List<class_1937.Particle> sparks = alone(world, class_2398.field_11205);
        assertEquals(12, sparks.size());
        assertTrue(sparks.stream().allMatch(p -> flight(p).method_1026(glancing.method_18798()) > 0),
                "sparks fly off along the ricochet");
        // The ricochet flips x, keeps z and scales both by 0.75, giving -2.1 and 1.575, and leaves
        // the bullet at x 2.95, just before the face.
        assertEquals(-0.8 * 3.5 * 0.75, glancing.method_18798().field_1352, 1e-9);
        assertEquals(0.6 * 3.5 * 0.75, glancing.method_18798().field_1350, 1e-9);
        assertEquals(2.95, glancing.method_23317(), 1e-9);
        glancing.method_31472();

        BulletEntity headOn = fire(world, shooter, new class_243(1, 0, 0), 5f, 0, false);
        // Straight at the wall, the first tick reaches x 3.5 and the bullet stops instead of
        // bouncing; its 14 sparks follow the 12 from the ricochet in the list.
        world.tickEntities();
        assertTrue(headOn.method_31481());
        List<class_1937.Particle> crits = alone(world, class_2398.field_11205);
        assertEquals(26, crits.size());
        assertTrue(crits.subList(12, 26).stream().allMatch(p -> flight(p).field_1352 == 0 && flight(p).method_1033() > 0.1),
                "metal sparks fly along the surface");
    }

    @Test
    void bulletSparesItsShooterAndTheDeadThenExpires() {
        class_3218 world = new class_3218();
        class_1657 shooter = spawn(world, 0, 3);
        class_1657 dead = spawn(world, 0, 6);
        dead.method_6033(0f);
        BulletEntity bullet = fire(world, shooter, new class_243(0, 0, 1), 5f, 0, false);
        // Moved back to z 0 at height 1.5, so its path runs through the shooter at z 3 and the
        // dead player at z 6.
        bullet.method_5814(0, 1.5, 0);

        // Nineteen ticks at 3.5 put it at z 66.5, still alive; the twentieth tick removes it.
        for (int t = 0; t < 19; t++) world.tickEntities();
        assertFalse(bullet.method_31481());
        assertEquals(19 * 3.5, bullet.method_23321(), 1e-6);
        assertEquals(1.5, bullet.method_23318(), 1e-9, "a level shot keeps its height");
        world.tickEntities();
        assertTrue(bullet.method_31481());
        assertEquals(20f, shooter.method_6032());
        assertEquals(0f, dead.method_6032());
    }
}
