// Stand-in for Minecraft 1.21.9's class_2248 (block.Block): a sound group, a full or empty collision cube, an optional fluid.
package net.minecraft;

public class class_2248 {
    final class_2498 sounds;
    final boolean fullCube;
    final class_3610 fluid;
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2498 sounds, boolean fullCube, class_6862<class_3611> fluid) {
        this.sounds = sounds;
        this.fullCube = fullCube;
        this.fluid = new class_3610(fluid);
    }

    /** getDefaultState */
    public class_2680 method_9564() {
        return defaultState;
    }
}
