// Stand-in for Minecraft 1.21.9's class_2680 (block.BlockState): read from its block.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2498 method_26231() {
        return block.sounds;
    }

    public class_3610 method_26227() {
        return block.fluid;
    }

    public boolean method_27852(class_2248 other) {
        return block == other;
    }

    /** isFullCube: whether the block's collision shape fills the cube. */
    public boolean method_26234(class_1937 world, class_2338 pos) {
        // World and pos go unused here, unlike the game.
        return block.fullCube;
    }
}
