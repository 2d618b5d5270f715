// Stand-in for PlayerAnimationLib's PlayerAnimationFactory and its registry of factories by layer id.
package com.zigythebird.playeranim.api;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

@FunctionalInterface
public interface PlayerAnimationFactory {
    FactoryHolder ANIMATION_DATA_FACTORY = new FactoryHolder();

    PlayerAnimationController invoke(class_1657 player);

    final class FactoryHolder {
        final Map<class_2960, PlayerAnimationFactory> factories = new HashMap<>();

        private FactoryHolder() {}

        /**
         * The priority argument is ignored in this stub; PlayerAnimationLib uses it to order the
         * animation layers it builds for each player.
         */
        public void registerFactory(class_2960 id, int priority, PlayerAnimationFactory factory) {
            if (factories.putIfAbsent(id, factory) != null) throw new IllegalArgumentException("Factory already registered: " + id);
        }
    }
}
