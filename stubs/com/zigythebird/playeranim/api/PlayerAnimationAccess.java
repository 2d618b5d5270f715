// Stand-in for PlayerAnimationLib's PlayerAnimationAccess: a player's layer for an id, made from that id's factory on
// first lookup; null when no factory has that id.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

public final class PlayerAnimationAccess {
    private static final Map<class_1657, Map<class_2960, PlayerAnimationController>> LAYERS = new WeakHashMap<>();

    private PlayerAnimationAccess() {}

    public static PlayerAnimationController getPlayerAnimationLayer(class_1657 player, class_2960 id) {
        PlayerAnimationFactory factory = PlayerAnimationFactory.ANIMATION_DATA_FACTORY.factories.get(id);
        if (factory == null) return null;
        return LAYERS.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(id, k -> factory.invoke(player));
    }
}
