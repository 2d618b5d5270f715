// Stand-in for Minecraft 1.21.9's class_1309 (entity.LivingEntity): health, hurt timers, hands and the item-use cycle.
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public int field_6235;
    private float health = 20f;
    private class_1799 mainHand = class_1799.field_8037;
    private class_1799 offHand = class_1799.field_8037;
    private class_1799 activeItem = class_1799.field_8037;
    private int itemUseTimeLeft;
    boolean gliding;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693(class_2945.class_9222 builder) {}

    /** Refused while dead or within the hurt cooldown; otherwise lowers health and starts the hurt timers. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        // Unlike Minecraft, a bigger hit within the cooldown is refused too, and armour is not
        // applied.
        if (!method_5805() || field_6008 > 10) return false;
        health = Math.max(0f, health - amount);
        field_6008 = 20;
        field_6235 = 10;
        return true;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0;
    }

    /** getHealth */
    public float method_6032() {
        return health;
    }

    /** setHealth */
    public void method_6033(float health) {
        this.health = health;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? mainHand : offHand;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public class_1799 method_6079() {
        return offHand;
    }

    /** setStackInHand */
    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.field_5808) mainHand = stack;
        else offHand = stack;
    }

    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        if (stack.method_7960() || method_6115()) return;
        activeItem = stack;
        itemUseTimeLeft = stack.method_7909().method_7881(stack, this);
    }

    /** isGliding */
    public boolean method_6128() {
        return gliding;
    }

    /** isClimbing: the block at the feet is a ladder. */
    public boolean method_6101() {
        return method_73183().method_8320(method_24515()).method_27852(class_2246.field_9983);
    }

    public boolean method_6115() {
        return !activeItem.method_7960();
    }

    public class_1799 method_6030() {
        return activeItem;
    }

    public int method_6014() {
        return itemUseTimeLeft;
    }

    public int method_6048() {
        return method_6115() ? activeItem.method_7909().method_7881(activeItem, this) - itemUseTimeLeft : 0;
    }

    public void method_6075() {
        if (method_6115()) activeItem.method_7909().method_7840(activeItem, method_73183(), this, itemUseTimeLeft);
        activeItem = class_1799.field_8037;
        itemUseTimeLeft = 0;
    }

    /** A living tick: the usage tick of the item in use with the time left, then the timers count down. */
    @Override
    public void method_5773() {
        // Use never finishes at zero here, unlike Minecraft, so the time left goes negative.
        if (method_6115()) {
            activeItem.method_7909().method_7852(method_73183(), this, activeItem, itemUseTimeLeft);
            itemUseTimeLeft--;
        }
        if (field_6235 > 0) field_6235--;
        if (field_6008 > 0) field_6008--;
    }
}
