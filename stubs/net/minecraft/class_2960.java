// Stand-in for Minecraft 1.21.9's class_2960 (util.Identifier): namespace and path, checked as the game checks them.
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_2960 {
    /**
     * An empty codec, unlike Minecraft's, which converts identifiers to and from strings.
     */
    public static final Codec<class_2960> field_25139 = new Codec<>() {};

    private final String namespace;
    private final String path;

    private class_2960(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60655(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_.\\-/]+")) {
            // Throws IllegalArgumentException, where Minecraft throws InvalidIdentifierException.
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
        }
        return new class_2960(namespace, path);
    }

    /** getNamespace */
    public String method_12836() {
        return namespace;
    }

    /** getPath */
    public String method_12832() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 id && id.namespace.equals(namespace) && id.path.equals(path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
