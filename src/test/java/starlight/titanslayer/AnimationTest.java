/*
 * Drives the client's aim animation layer through held items, motion and the reload lock, reading
 * it once per client tick, and checks that the two GeckoLib guns keep animation state per stack
 * and build their renderer on demand. The aim checks share the static reload fields imported from
 * PlayerAnimationsClient; the reload test runs the lock down to false before it ends.
 */
package starlight.titanslayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_746;
import org.junit.jupiter.api.Test;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.processing.AnimationController;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoItemRenderer;

import starlight.titanslayer.items.ModItems;

import static org.junit.jupiter.api.Assertions.*;
import static starlight.titanslayer.PlayerAnimationsClient.*;

class AnimationTest extends ModTest {

    /**
     * Ticks the client once before reading the layer keyed by AIM_GUN_ANIM_ID, so each assertion
     * sees the clip chosen on that tick; null means the layer plays nothing.
     */
    private static class_2960 aimLayer(class_746 player) {
        clientTick();
        PlayerAnimationController layer = PlayerAnimationAccess.getPlayerAnimationLayer(player, AIM_GUN_ANIM_ID);
        return layer.getCurrentAnimationId();
    }

    @Test
    void eachTickPicksTheAimWalkOrRunClipOrStops() {
        class_746 player = joinClient();
        assertNull(aimLayer(player));
        hold(player, ModItems.RIFLE);
        // Holding the rifle while standing still gives the aim clip; after method_18800(0.2, 0, 0)
        // the next tick switches to the moving aim clip.
        assertEquals(AIM_GUN_ANIM_ID, aimLayer(player));
        player.method_18800(0.2, 0, 0);
        assertEquals(AIM_GUN_MOVE_ANIM_ID, aimLayer(player));
        // Clearing the field_5808 slot while still moving drops to plain walking, and
        // method_5728(true) then turns walking into running.
        player.method_6122(class_1268.field_5808, class_1799.field_8037);
        assertEquals(WALK_ANIM_ID, aimLayer(player));
        player.method_5728(true);
        assertEquals(RUN_ANIM_ID, aimLayer(player));
        // Zeroing the motion ends every clip even with method_5728 still set.
        player.method_18800(0, 0, 0);
        assertNull(aimLayer(player));
    }

    @Test
    void reloadLockHoldsTheReloadClipForItsTicks() {
        class_746 player = joinClient();
        hold(player, ModItems.SUPER_SHOTGUN);
        // One tick first, so the aim clip is already playing before the lock is set by hand.
        aimLayer(player);
        RELOAD_LOCK = true;
        RELOAD_LOCK_TICKS = 3;
        // RELOAD_LOCK_TICKS of 3 keeps the reload clip for exactly three ticks and clears the lock
        // on the third; the fourth tick returns to the aim clip.
        for (int t = 0; t < 3; t++) assertEquals(SUPER_SHOTGUN_RELOAD_ANIM_ID, aimLayer(player));
        assertFalse(RELOAD_LOCK);
        assertEquals(AIM_GUN_ANIM_ID, aimLayer(player));
    }

    @Test
    void geckoItemsGiveEachStackItsControllersAndALazyRenderer() {
        class_3218 world = new class_3218();
        // Each gun maps to its controller name followed by the clips that controller is triggered
        // with.
        Map<String, List<String>> guns = Map.of("super_shotgun", List.of("Reload", "reload"),
                "goreburst", List.of("MainController", "charge", "fire", "reload"));
        for (Map.Entry<String, List<String>> gun : guns.entrySet()) {
            GeoItem item = (GeoItem) net.minecraft.class_7923.field_41178.method_63535(id(gun.getKey()));
            class_1799 stack = new class_1799((net.minecraft.class_1792) item);
            // The id sticks to its stack: asking again returns it, while a fresh stack of the same
            // item gets another.
            long instance = GeoItem.getOrAssignId(stack, world);
            assertEquals(instance, GeoItem.getOrAssignId(stack, world));
            assertNotEquals(instance, GeoItem.getOrAssignId(new class_1799((net.minecraft.class_1792) item), world));

            String name = gun.getValue().get(0);
            for (String anim : gun.getValue().subList(1, gun.getValue().size())) {
                item.triggerAnim(null, instance, name, anim);
                AnimationController<?> controller = item.getAnimatableInstanceCache().getManagerForId(instance)
                        .getAnimationControllers().get(name);
                assertEquals(anim, controller.getCurrentRawAnimation().getAnimationStages().get(0).animationName());
            }
            // An id that was never triggered still has the named controller, but it plays nothing,
            // so triggered clips stay with their own instance.
            assertNull(item.getAnimatableInstanceCache().getManagerForId(instance + 1000)
                    .getAnimationControllers().get(name).getCurrentRawAnimation());

            List<GeoRenderProvider> providers = new ArrayList<>();
            item.createGeoRenderer(providers::add);
            GeoItemRenderer<?> renderer = providers.get(0).getGeoItemRenderer();
            assertSame(renderer, providers.get(0).getGeoItemRenderer());
            @SuppressWarnings("unchecked")
            GeoModel<Object> model = (GeoModel<Object>) renderer.getGeoModel();
            // Model and animation files are checked by folder and suffix only; the texture must be
            // exactly textures/item/<gun>.png.
            assertResource(model.getModelResource(null), "geckolib/models/", ".geo.json");
            assertResource(model.getAnimationResource(item), "geckolib/animations/", ".animation.json");
            assertEquals(id("textures/item/" + gun.getKey() + ".png"), model.getTextureResource(null));
            assertResource(model.getTextureResource(null), "", "");
        }
    }
}
