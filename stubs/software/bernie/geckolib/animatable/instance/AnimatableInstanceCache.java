// Stand-in for GeckoLib's AnimatableInstanceCache: one manager per instance id, built on first use.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

public class AnimatableInstanceCache {
    private final GeoItem animatable;
    private final Map<Long, AnimatableManager> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoItem animatable) {
        this.animatable = animatable;
    }

    public AnimatableManager getManagerForId(long uniqueId) {
        return managers.computeIfAbsent(uniqueId, id -> new AnimatableManager(animatable));
    }
}
