// Stand-in for PlayerAnimationLib's PlayerAnimationController: one animation layer of one player, which knows the clip it
// plays. A clip plays only when its file is among the resources, as the library loads them from
// assets/<namespace>/player_animations/<path>.json.
package com.zigythebird.playeranim.animation;

import com.zigythebird.playeranimcore.enums.PlayState;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public class PlayerAnimationController {
    private final class_1657 player;
    private final AnimationStateHandler handler;
    private class_2960 currentAnimation;

    public PlayerAnimationController(class_1657 player, AnimationStateHandler handler) {
        this.player = player;
        // The handler is stored but never called here, unlike the library's controller.
        this.handler = handler;
    }

    public void triggerAnimation(class_2960 id) {
        String file = "/assets/" + id.method_12836() + "/player_animations/" + id.method_12832() + ".json";
        if (PlayerAnimationController.class.getResource(file) != null) currentAnimation = id;
    }

    public void stop() {
        currentAnimation = null;
    }

    /** The clip playing, or null. */
    public class_2960 getCurrentAnimationId() {
        return currentAnimation;
    }

    @FunctionalInterface
    public interface AnimationStateHandler {
        PlayState handle(PlayerAnimationController controller, Object state, Object animationSetter);
    }
}
