// Stand-in for Minecraft 1.21.9's class_6862 (registry.tag.TagKey).
package net.minecraft;

public final class class_6862<T> {
    private final class_2960 id;

    class_6862(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "#" + id;
    }
}
