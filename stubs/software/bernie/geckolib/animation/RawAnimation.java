// Stand-in for GeckoLib's RawAnimation: the stages, in order.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public record Stage(String animationName, boolean loop) {}

    private RawAnimation() {}

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animName) {
        stages.add(new Stage(animName, false));
        return this;
    }

    public RawAnimation thenLoop(String animName) {
        stages.add(new Stage(animName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }
}
