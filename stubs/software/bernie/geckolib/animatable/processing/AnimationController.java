// Stand-in for GeckoLib's AnimationController: named triggerable animations and the one triggered last.
package software.bernie.geckolib.animatable.processing;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current;

    /**
     * Stores no transition time and never calls the handler; GeckoLib blends over transitionTicks
     * and asks the handler each frame.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.name = name;
        this.stateHandler = stateHandler;
    }

    public AnimationController<T> triggerableAnim(String animName, RawAnimation animation) {
        triggerable.put(animName, animation);
        return this;
    }

    public boolean tryTriggerAnimation(String animName) {
        RawAnimation animation = triggerable.get(animName);
        if (animation == null) return false;
        current = animation;
        return true;
    }

    public String getName() {
        return name;
    }

    /** The animation playing, or null. */
    public RawAnimation getCurrentRawAnimation() {
        return current;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationController<A> controller);
    }
}
