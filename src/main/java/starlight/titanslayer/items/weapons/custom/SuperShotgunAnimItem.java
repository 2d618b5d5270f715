/*
 * Animates the super shotgun with GeckoLib while GunItem's use logic does all the shooting and
 * reloading. After the base use runs, its result and the ammo counts before and after decide what
 * plays. On the client, a class_1269.field_5812 result triggers the shoot player animation. A
 * class_1269.field_21466 result that took the clip from zero to loaded counts as a reload. A
 * reload triggers the item's "reload" animation from the server, and on the client the player
 * reload animation and the PlayerAnimationsClient reload lock.
 */
package starlight.titanslayer.items.weapons.custom;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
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

import starlight.titanslayer.PlayerAnimationsClient;
import starlight.titanslayer.items.weapons.GunItem;
import starlight.titanslayer.items.weapons.client.SuperShotgunRenderer;

public final class SuperShotgunAnimItem extends GunItem implements GeoItem
{

    /**
     * Played once per trigger, and it is this item's only animation.
     */
    private static final RawAnimation RELOAD_ANIM =
            RawAnimation.begin().thenPlay("reload");

    private final AnimatableInstanceCache cache =
            GeckoLibUtil.createInstanceCache(this);

    public SuperShotgunAnimItem(class_1792.class_1793 settings)
    {
        super(settings);
        // Lets the server-side reload trigger reach clients.
        GeoItem.registerSyncedAnimatable(this);
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer)
    {
        consumer.accept(new GeoRenderProvider()
        {
            private SuperShotgunRenderer renderer;

            @Override
            public SuperShotgunRenderer getGeoItemRenderer()
            {
                // Created on first request and then reused by this provider.
                if (this.renderer == null)
                    this.renderer = new SuperShotgunRenderer();

                return this.renderer;
            }
        });
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // Plays nothing until triggered, and the controller and trigger names must match the
        // triggerAnim call below.
        controllers.add(
                new AnimationController<>("Reload", 0, state -> PlayState.CONTINUE)
                        .triggerableAnim("reload", RELOAD_ANIM)
        );
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand)
    {
        class_1799 stack = player.method_5998(hand);
        // Read before the base use so that a reload can be told apart from other results.
        int ammoBefore = this.getAmmo(stack);

        class_1269 result = super.method_7836(world, player, hand);

        if (world.method_8608() && result == class_1269.field_5812) // shoot
        {
            PlayerAnimationsClient.triggerPlayerAnim(
                    player,
                    PlayerAnimationsClient.SHOOT_GUN_ANIM_ID
            );
        }

        if (result == class_1269.field_21466)
        {
            int ammoAfter = this.getAmmo(stack);
            boolean reloaded = ammoBefore == 0 && ammoAfter > ammoBefore;

            if (reloaded)
            {
                if (!world.method_8608() && world instanceof class_3218 server)
                {
                    long id = GeoItem.getOrAssignId(stack, server);
                    this.triggerAnim(player, id, "Reload", "reload");
                }

                if (world.method_8608())
                {
                    PlayerAnimationsClient.triggerPlayerAnim(
                            player,
                            PlayerAnimationsClient.SUPER_SHOTGUN_RELOAD_ANIM_ID
                    );

                    // These are static fields, so the lock and its 50-tick count are shared by
                    // everything that reads PlayerAnimationsClient.
                    PlayerAnimationsClient.RELOAD_LOCK = true;
                    PlayerAnimationsClient.RELOAD_LOCK_TICKS = 50;
                }
            }
        }
        // The base result is returned unchanged, since this override only adds animation.
        return result;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return this.cache;
    }
}
