/*
 * Turns each tracked key binding's held state into held, just-pressed and just-released flags once
 * per client tick. init hooks update onto the end-of-tick event. Only bindings passed to track are
 * updated, each compared with its state from the previous tick, and the query methods report false
 * for any binding never tracked.
 */
package starlight.titanslayer.input;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class KeyboardInputManager {

    private static final Map<KeyBindingRef, Boolean> down = new HashMap<>();
    private static final Map<KeyBindingRef, Boolean> pressed = new HashMap<>();
    private static final Map<KeyBindingRef, Boolean> released = new HashMap<>();

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(KeyboardInputManager::update);
    }

    private static void update(class_310 client) {
        // While either is null the flags keep their last values, so a pressed flag can stay set
        // until updates resume.
        if (client == null || client.field_1724 == null) return;

        // Putting values for keys already in the map does not change its structure, so writing to
        // down inside this loop over its keys is allowed.
        for (KeyBindingRef ref : down.keySet()) {
            boolean now = ref.keyBinding.method_1434();
            boolean before = down.get(ref);

            pressed.put(ref, !before && now);
            released.put(ref, before && !now);
            down.put(ref, now);
        }
    }

    public static void track(KeyBindingRef ref) {
        down.put(ref, false);
        pressed.put(ref, false);
        released.put(ref, false);
    }

    public static boolean isDown(KeyBindingRef ref) {
        return down.getOrDefault(ref, false);
    }

    public static boolean isPressed(KeyBindingRef ref) {
        return pressed.getOrDefault(ref, false);
    }

    public static boolean isReleased(KeyBindingRef ref) {
        return released.getOrDefault(ref, false);
    }

    public record KeyBindingRef(class_304 keyBinding) {}
}
