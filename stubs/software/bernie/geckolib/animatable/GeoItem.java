// Stand-in for GeckoLib's GeoItem. No network here: a triggered animation plays at once on the instance's
// manager, where GeckoLib would send it to the clients that track the entity.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_9331;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

public interface GeoItem {
    /** Marks the item's triggers for syncing, which needs nothing without a network. */
    static void registerSyncedAnimatable(GeoItem animatable) {}

    /** The stack's animatable instance id, given once and kept on the stack. */
    static long getOrAssignId(class_1799 stack, class_3218 level) {
        Long id = stack.method_58694(StackIds.COMPONENT);
        if (id == null) {
            // Level ignored: ids count up from 1 each run, unlike GeckoLib's level-saved ids.
            id = StackIds.NEXT.incrementAndGet();
            stack.method_57379(StackIds.COMPONENT, id);
        }
        return id;
    }

    void createGeoRenderer(Consumer<GeoRenderProvider> consumer);

    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    default void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(instanceId).tryTriggerAnimation(controllerName, animName);
    }
}

final class StackIds {
    static final class_9331<Long> COMPONENT = class_9331.<Long>method_57873().method_57880();
    static final AtomicLong NEXT = new AtomicLong();

    private StackIds() {}
}
