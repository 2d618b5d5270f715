// Stand-in for Fabric API's KeyBindingHelper: keeps the registered bindings; one binding once.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {}

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        if (REGISTERED.contains(keyBinding)) throw new IllegalArgumentException("Key binding already registered");
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    /** What the Controls screen would list from the mods. */
    public static List<class_304> registered() {
        return Collections.unmodifiableList(REGISTERED);
    }
}
