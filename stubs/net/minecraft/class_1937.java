// Stand-in for Minecraft 1.21.9's class_1937 (world.World): block states, entities, a block raycast, entity lookup in a box,
// and the particles and sounds it was asked for, kept in lists a run can read. `new class_1937(true)`
// stands for the client world; the server world is class_3218.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final class_5819 field_9229 = new class_5819();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    final List<class_1297> entities = new ArrayList<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_8109 damageSources = new class_8109();
    private final boolean client;

    public record Particle(class_2394 type, double x, double y, double z, int count,
                           double dx, double dy, double dz, double speed) {}

    public record Sound(class_3414 sound, class_3419 category, double x, double y, double z, float volume, float pitch) {}

    public class_1937(boolean client) {
        this.client = client;
    }

    public boolean method_8608() {
        return client;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    /** setBlockState */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    /** The nearest full block the segment enters; a MISS at the end point when there is none. */
    public class_3965 method_17742(class_3959 ctx) {
        // Only full cubes count here; Minecraft raycasts against each block's own shape.
        class_3965 best = null;
        for (Map.Entry<class_2338, class_2680> e : blocks.entrySet()) {
            if (!e.getValue().method_26234(this, e.getKey())) continue;
            class_3965 hit = new class_238(e.getKey()).enter(ctx.start, ctx.end, e.getKey());
            if (hit != null && (best == null
                    || ctx.start.method_1022(hit.method_17784()) < ctx.start.method_1022(best.method_17784()))) {
                best = hit;
            }
        }
        return best != null ? best : new class_3965(ctx.end, class_2350.field_11036,
                class_2338.method_49637(ctx.end.field_1352, ctx.end.field_1351, ctx.end.field_1350), true);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (type.isInstance(e) && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    public void method_8406(class_2394 type, double x, double y, double z, double vx, double vy, double vz) {
        if (client) particles.add(new Particle(type, x, y, z, 1, vx, vy, vz, 1.0));
    }

    /** Heard on the server by everyone but except; on the client only when except is the local player. */
    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category,
                             float volume, float pitch) {
        if (!client || except instanceof class_746) sounds.add(new Sound(sound, category, x, y, z, volume, pitch));
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_6880<class_3414> sound,
                             class_3419 category, float volume, float pitch) {
        method_43128(except, x, y, z, sound.comp_349(), category, volume, pitch);
    }

    public class_8109 method_48963() {
        return damageSources;
    }

    /** The host's world tick: each entity ticks once, then the removed ones leave the world. */
    public void tickEntities() {
        for (class_1297 e : new ArrayList<>(entities)) {
            if (!e.method_31481()) e.method_5773();
        }
        entities.removeIf(class_1297::method_31481);
    }
}
