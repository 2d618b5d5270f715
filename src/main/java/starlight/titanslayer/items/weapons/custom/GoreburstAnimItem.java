/*
 * Adds GeckoLib animation to GoreburstItem's charge-and-release firing. With an empty clip, use
 * defers to the base item and plays "reload" on success; otherwise it starts the hold and plays
 * "charge". On release, "fire" plays only when the base release fires a shot. The server triggers
 * every animation through one controller, keyed by the stack's GeoItem id.
 */
package starlight.titanslayer.items.weapons.custom;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3218;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.manager.AnimatableManager;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

import starlight.titanslayer.items.weapons.client.GoreburstRenderer;

public class GoreburstAnimItem extends GoreburstItem implements GeoItem
{

    /**
     * Loops until another triggered animation replaces it, so it lasts the whole hold, while fire
     * and reload play once.
     */
    private static final RawAnimation CHARGE_ANIM =
            RawAnimation.begin().thenLoop("charge");

    private static final RawAnimation FIRE_ANIM =
            RawAnimation.begin().thenPlay("fire");

    private static final RawAnimation RELOAD_ANIM =
            RawAnimation.begin().thenPlay("reload");

    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    public GoreburstAnimItem(class_1792.class_1793 settings) {
        super(settings);
        // Lets the server-side triggerAnim calls below reach clients.
        GeoItem.registerSyncedAnimatable(this);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private GoreburstRenderer renderer;

            @Override
            public GoreburstRenderer getGeoItemRenderer() {
                if (renderer == null) renderer = new GoreburstRenderer();
                return renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always continues and nothing plays by default, so only triggerAnim drives
        // it, and the trigger names must match the strings used below.
        controllers.add(
                new AnimationController<>("MainController", 0, state -> PlayState.CONTINUE)
                        .triggerableAnim("charge", CHARGE_ANIM)
                        .triggerableAnim("fire", FIRE_ANIM)
                        .triggerableAnim("reload", RELOAD_ANIM)
        );
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand)
    {
        class_1799 stack = player.method_5998(hand);
        int ammo = getAmmo(stack);

        if (ammo == 0)
        {
            // empty clip: let the base item attempt a reload
            class_1269 result = super.method_7836(world, player, hand);

            // In GoreburstItem, an empty clip yields this result only when a reload happened, so a
            // failed reload plays nothing.
            if (!world.method_8608() && result == class_1269.field_21466 && world instanceof class_3218 sw)
            {
                // Math.toIntExact throws if the id does not fit in an int.
                int id = Math.toIntExact(GeoItem.getOrAssignId(stack, sw));
                this.triggerAnim(player, id, "MainController", "reload");
            }

            return result;
        }

        // normal charge
        player.method_6019(hand);

        // The hold starts directly instead of going through the base use, so ammo is untouched
        // here and is checked and spent on release.
        if (!world.method_8608() && world instanceof class_3218 sw)
        {
            int id = Math.toIntExact(GeoItem.getOrAssignId(stack, sw));
            this.triggerAnim(player, id, "MainController", "charge");
        }

        return class_1269.field_21466;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {

        // The base release decides whether a shot happened (ammo loaded and at least one tick
        // held), so "fire" follows only real shots.
        boolean fired = super.method_7840(stack, world, user, remainingUseTicks);
        if (!fired) return false;

        if (!world.method_8608() && user instanceof class_1657 player && world instanceof class_3218 sw) {
            int id = Math.toIntExact(GeoItem.getOrAssignId(stack, sw));
            this.triggerAnim(player, id, "MainController", "fire");
        }

        return true;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }


}
