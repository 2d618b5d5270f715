// Stand-in for Minecraft 1.21.9's class_304 (client.option.KeyBinding) and its Category.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int defaultKeyCode;
    private final class_11900 category;
    private boolean pressed;
    private int timesPressed;

    /**
     * Registers nothing and ignores the input type, unlike Minecraft, which records each binding
     * in a global table by translation key.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.translationKey = translationKey;
        this.defaultKeyCode = code;
        this.category = category;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) return false;
        timesPressed--;
        return true;
    }

    /** The keyboard's part: the key goes down (a press is queued) or up. */
    public void setHeld(boolean held) {
        if (held && !pressed) timesPressed++;
        pressed = held;
    }

    /** getTranslationKey */
    public String method_1431() {
        return translationKey;
    }

    /** getCategory */
    public class_11900 method_1423() {
        return category;
    }

    public int defaultKeyCode() {
        return defaultKeyCode;
    }

    public record class_11900(class_2960 id) {
        public static class_11900 method_74698(class_2960 id) {
            return new class_11900(id);
        }
    }
}
