/*
 * Registers the mod's item data component types at class load, each under MOD_ID with its own
 * path. The integer and float types are given two codecs, through method_57881 and method_57882.
 * The id-valued and item-valued types are given only the method_57881 codec.
 */
package starlight.titanslayer.components;

import com.mojang.serialization.Codec;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9135;
import net.minecraft.class_9331;

import static starlight.titanslayer.ProjectTitanSlayer.MOD_ID;

public class ModDataComponents {
    /**
     * AMMO is built inline with the same chain that registerInt uses.
     */
    public static final class_9331<Integer> AMMO = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "ammo"),
            class_9331.<Integer>method_57873()
                    .method_57881(Codec.INT)
                    .method_57882(class_9135.field_49675)
                    .method_57880()
    );

    /**
     * Each call registers at once, so passing the same name to registerInt or registerFloat twice
     * registers a second entry under the same id.
     */
    private static class_9331<Integer> registerInt(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655(MOD_ID, name), class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57882(class_9135.field_49675).method_57880());
    }

    private static class_9331<Float> registerFloat(String name) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655(MOD_ID, name), class_9331.<Float>method_57873().method_57881(Codec.FLOAT).method_57882(class_9135.field_48552).method_57880());
    }

    /**
     * Static fields initialize in declaration order, so these run after AMMO and before
     * GUN_FIRE_SOUND.
     */
    public static final class_9331<Integer> GUN_PELLETS = registerInt("gun_pellets");
    public static final class_9331<Float> GUN_DAMAGE = registerFloat("gun_damage");
    public static final class_9331<Float> GUN_SPREAD = registerFloat("gun_spread");
    public static final class_9331<Integer> GUN_MAX_AMMO = registerInt("gun_max_ammo");
    public static final class_9331<Integer> GUN_COOLDOWN = registerInt("gun_cooldown");
    public static final class_9331<Integer> AMMO_PER_SHOT = registerInt("ammo_per_shot");

    /**
     * GUN_FIRE_SOUND and GUN_CROSSHAIR both use class_2960.field_25139 as their only codec.
     */
    public static final class_9331<class_2960> GUN_FIRE_SOUND = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "gun_fire_sound"),
            class_9331.<class_2960>method_57873()
                    .method_57881(class_2960.field_25139)
                    .method_57880()
    );

    public static final class_9331<class_2960> GUN_CROSSHAIR = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "gun_crosshair"),
            class_9331.<class_2960>method_57873()
                    .method_57881(class_2960.field_25139)
                    .method_57880()
    );

    /**
     * The item type's codec comes from the field_41178 registry through method_39673.
     */
    public static final class_9331<class_1792> GUN_AMMO_TYPE = class_2378.method_10230(
            class_7923.field_49658,
            class_2960.method_60655(MOD_ID, "gun_ammo_type"),
            class_9331.<class_1792>method_57873()
                    .method_57881(class_7923.field_41178.method_39673())
                    .method_57880()
    );


    /**
     * The body is empty, but calling it loads this class, and loading runs all the static
     * registrations above.
     */
    public static void initialize() {
    }

}
