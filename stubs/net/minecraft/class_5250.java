// Stand-in for Minecraft 1.21.9's class_5250 (text.MutableText): a literal, shown by toString.
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String text;

    class_5250(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
