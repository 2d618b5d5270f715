// Stand-in for Minecraft 1.21.9's class_2378 (registry.Registry): ids to entries, in order; a second id is refused.
package net.minecraft;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration for " + id + " in " + registry.key.method_29177());
        }
        return value;
    }

    /**
     * Returns an empty codec, unlike Minecraft, whose registry codec turns entries into their ids
     * and back.
     */
    public Codec<T> method_39673() {
        return new Codec<>() {};
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    /** getIds */
    public Set<class_2960> method_10235() {
        return entries.keySet();
    }

    /** get */
    public T method_63535(class_2960 id) {
        return entries.get(id);
    }
}
