// Stand-in for Minecraft 1.21.9's class_1657 (entity.player.PlayerEntity): inventory, cooldowns and the overlay message.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();
    private final class_1656 abilities = new class_1656();
    private class_2561 overlayMessage;

    public class_1657(class_1937 world) {
        super(class_1299.field_6097, world);
    }

    @Override
    public float method_5751() {
        // Fixed here; Minecraft's eye height changes with pose, such as sneaking.
        return 1.62f;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    /** getAbilities */
    public class_1656 method_31549() {
        return abilities;
    }

    /** startGliding */
    public void method_23669() {
        gliding = true;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        if (overlay) overlayMessage = message;
    }

    /** The last message shown on the action bar, or null. */
    public class_2561 overlayMessage() {
        return overlayMessage;
    }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        method_73183().method_43128(this, method_23317(), method_23318(), method_23321(), sound, class_3419.field_15248, volume, pitch);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        cooldowns.method_7903();
    }
}
