/*
 * Registers one key binding, defaulting to GLFW left control, in a category built from the
 * project-titanslayer namespace; init must run before SLIDE_KEY is read, since the field is null
 * until then.
 */
package starlight.titanslayer.input;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

public class ModKeybinds {
    public static class_304 SLIDE_KEY;

    public static final class_304.class_11900 TITANSLAYER_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("project-titanslayer", "projecttitanslayer"));

    public static void init() {
        SLIDE_KEY = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.titanslayer.slide",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_LEFT_CONTROL,
                TITANSLAYER_CATEGORY
        ));
    }
}
