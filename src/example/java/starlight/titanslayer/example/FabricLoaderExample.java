package starlight.titanslayer.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

/**
 * Does Fabric Loader's part on the stand-ins from stubs/: reads fabric.mod.json, creates each
 * entrypoint class it names and calls it, the "main" ones and then the "client" ones, in the
 * file's order, against a stand-in client. Run as a program, it then prints what the mod
 * registered.
 */
public final class FabricLoaderExample {

    /**
     * The single client for the whole run; it stays null until start() has run the entrypoints.
     */
    private static class_310 client;

    private FabricLoaderExample() {}

    /**
     * Starts the mod once per run, on a new stand-in client, and hands that client back; the
     * registries refuse a second start.
     */
    public static synchronized class_310 start() {
        // Synchronized and guarded on null, so the entrypoints run exactly once even if two
        // threads call start together.
        if (client == null) {
            client = new class_310();
            // Every main initializer finishes before the first client one starts.
            for (ModInitializer main : entrypoints("main", ModInitializer.class)) main.onInitialize();
            for (ClientModInitializer c : entrypoints("client", ClientModInitializer.class)) c.onInitializeClient();
        }
        return client;
    }

    /**
     * The classes fabric.mod.json lists under key, each created through its no-argument
     * constructor as the loader creates them.
     */
    public static <T> List<T> entrypoints(String key, Class<T> type) {
        // Read from the classpath root, decoded as UTF-8; try-with-resources closes the reader on
        // every path.
        try (Reader in = new InputStreamReader(
                FabricLoaderExample.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject points = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entrypoints");
            List<T> created = new ArrayList<>();
            // A key missing from "entrypoints" gives an empty list, not an error.
            if (points.has(key)) {
                for (JsonElement name : points.getAsJsonArray(key)) {
                    // Instances are created in array order. A class that is not a T fails in cast
                    // with a ClassCastException, which is not wrapped below.
                    created.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                }
            }
            return created;
        } catch (IOException | ReflectiveOperationException e) {
            // A read failure, an unknown class name, a missing no-argument constructor or a
            // constructor that throws all surface here as one unchecked error naming the key.
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
    }

    public static void main(String[] args) {
        start();
        print("Items", class_7923.field_41178);
        print("Data components", class_7923.field_49658);
        print("Sound events", class_7923.field_41172);
        print("Entity types", class_7923.field_41177);
        print("Item groups", class_7923.field_44687);

        for (class_2960 id : class_7923.field_44687.method_10235()) {
            class_1761 group = class_7923.field_44687.method_63535(id);
            System.out.println("Tab " + id + " \"" + group.method_7737() + "\", icon " + group.method_7750().method_7909()
                    + ": " + names(group.displayStacks()));
        }

        // A fresh, empty entries list, so only what the mod's listeners add to this group gets
        // printed.
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        System.out.println("Added to " + class_7706.field_40202.method_29177() + ": " + names(combat.getDisplayStacks()));

        for (class_304 key : KeyBindingHelper.registered()) {
            System.out.println("Key binding " + key.method_1431() + ": GLFW key " + key.defaultKeyCode()
                    + ", category " + key.method_1423().id());
        }
    }

    private static void print(String title, class_2378<?> registry) {
        System.out.println(title + ": " + registry.method_10235());
    }

    private static List<String> names(List<class_1799> stacks) {
        List<String> names = new ArrayList<>();
        for (class_1799 stack : stacks) names.add(String.valueOf(stack.method_7909()));
        return names;
    }
}
