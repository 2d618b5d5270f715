// Stand-in for Minecraft 1.21.9's class_1799 (item.ItemStack): an item, a count and a component map seeded from the item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
    /** EMPTY */
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private final Map<class_9331<?>, Object> components;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
        this.count = count;
    }

    /** Null for an empty stack. */
    public class_1792 method_7909() {
        // Unlike the game, whose getItem gives the air item for an empty stack.
        return method_7960() ? null : item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    /** getCount */
    public int method_7947() {
        return count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        T value = method_58694(type);
        return value == null ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) components.put(type, value);
    }
}
