// Stand-in for Minecraft 1.21.9's class_3610 (fluid.FluidState): the one fluid tag it is in, if any.
package net.minecraft;

public class class_3610 {
    private final class_6862<class_3611> tag;

    class_3610(class_6862<class_3611> tag) {
        this.tag = tag;
    }

    public boolean method_15767(class_6862<class_3611> other) {
        return tag != null && tag == other;
    }
}
