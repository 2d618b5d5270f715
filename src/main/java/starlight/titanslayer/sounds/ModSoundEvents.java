/*
 * Creates and registers two sound events under the project-titanslayer namespace while the class
 * sets up its static fields. Calling the empty init loads the class, so registration happens on
 * that first call.
 */
package starlight.titanslayer.sounds;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class ModSoundEvents {

    public static final class_3414 SHOTGUN_FIRE =
            register("shotgun_fire");

    public static final class_3414 SHOTGUN_RELOAD =
            register("shotgun_reload");

    private static class_3414 register(String path) {
        class_2960 id = class_2960.method_60655("project-titanslayer", path);

        class_3414 event =
                class_3414.method_47908(id);

        return class_2378.method_10230(
                class_7923.field_41172,
                id,
                event
        );
    }

    public static void init() {}
}
