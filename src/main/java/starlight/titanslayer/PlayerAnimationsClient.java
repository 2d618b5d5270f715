/*
 * Registers six player animation layers with the animation library and drives the local player's
 * animation once per client tick. Each tick fetches the layer registered under AIM_GUN_ANIM_ID and
 * picks an animation for it. While RELOAD_LOCK is set, that animation is the super shotgun reload;
 * otherwise it depends on holding a gun, moving and sprinting. LAST_ANIM carries state between
 * ticks so an animation is triggered only when it changes and not restarted every tick.
 * triggerPlayerAnim instead plays an animation on the layer registered under that animation's own
 * id.
 */
package starlight.titanslayer;

import com.zigythebird.playeranim.animation.PlayerAnimationController;
import com.zigythebird.playeranim.api.PlayerAnimationAccess;
import com.zigythebird.playeranim.api.PlayerAnimationFactory;
import com.zigythebird.playeranimcore.enums.PlayState;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_1657;
import net.minecraft.class_2960;

import starlight.titanslayer.items.weapons.GunItem;

import static starlight.titanslayer.ProjectTitanSlayer.MOD_ID;

public class PlayerAnimationsClient implements ClientModInitializer {

    /**
     * Id last triggered or kept by the tick handler, or null after a stop. triggerPlayerAnim never
     * updates it, because it plays on other layers.
     */
    private static class_2960 LAST_ANIM = null;

    // === ANIMATIONS ===
    public static final class_2960 SLIDE_ANIM_ID = class_2960.method_60655(MOD_ID, "slide");
    public static final class_2960 SUPER_SHOTGUN_RELOAD_ANIM_ID = class_2960.method_60655(MOD_ID, "super_shotgun_reload");
    public static final class_2960 SHOOT_GUN_ANIM_ID = class_2960.method_60655(MOD_ID, "shoot_gun");
    public static final class_2960 AIM_GUN_ANIM_ID = class_2960.method_60655(MOD_ID, "aim_gun");
    /**
     * No layer is registered under this id. The tick handler triggers it on the AIM_GUN_ANIM_ID
     * layer.
     */
    public static final class_2960 AIM_GUN_MOVE_ANIM_ID = class_2960.method_60655(MOD_ID, "aim_gun_move");
    public static final class_2960 RUN_ANIM_ID = class_2960.method_60655(MOD_ID, "run");
    public static final class_2960 WALK_ANIM_ID = class_2960.method_60655(MOD_ID, "walk");

    // === RELOAD SYSTEM ===
    public static boolean RELOAD_LOCK = false;
    /**
     * Client ticks left in the reload lock. For example, a value of 20 holds the reload animation
     * for 20 ticks, and the lock clears on the tick that brings it to 0. A value of 0 or less
     * still shows the reload for one tick before clearing.
     */
    public static int RELOAD_LOCK_TICKS = 0;

    /**
     * Every factory gets the number 1500 and a controller whose handler always returns
     * PlayState.STOP. Animations on these layers are started through triggerAnimation.
     */
    @Override
    public void onInitializeClient() {

        // Register animations
        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(SLIDE_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(AIM_GUN_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(SHOOT_GUN_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(SUPER_SHOTGUN_RELOAD_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(RUN_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        PlayerAnimationFactory.ANIMATION_DATA_FACTORY.registerFactory(WALK_ANIM_ID, 1500, player ->
                new PlayerAnimationController(player, (controller, state, animSetter) -> PlayState.STOP));

        // ===============================
        // ITEM ANIMATION SYSTEM
        // ===============================

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // There is nothing to animate without a local player, so the tick ends early and
            // LAST_ANIM is left untouched.
            if (client.field_1724 == null) return;

            // ===== Reload override =====
            if (RELOAD_LOCK) {
                // The count drops before it is checked, and the return below still runs on the
                // tick that clears the lock. The reload is therefore held for the full count.
                RELOAD_LOCK_TICKS--;
                if (RELOAD_LOCK_TICKS <= 0) {
                    RELOAD_LOCK = false;
                }

                // The reload plays on the aim layer, so it replaces any aim, walk or run animation
                // playing there.
                PlayerAnimationController controller =(PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(client.field_1724, AIM_GUN_ANIM_ID);
                if (controller == null) return;

                // After the lock ends, LAST_ANIM still holds the reload id. The next normal tick
                // then sees a different target and retriggers, or stops the layer if there is no
                // target.
                if (LAST_ANIM == null || !LAST_ANIM.equals(SUPER_SHOTGUN_RELOAD_ANIM_ID)) {
                    controller.triggerAnimation(SUPER_SHOTGUN_RELOAD_ANIM_ID);
                    LAST_ANIM = SUPER_SHOTGUN_RELOAD_ANIM_ID;
                }
                return;
            }

            var playerEntity = client.field_1724;

            double speed = playerEntity.method_18798().method_37267();
            // Any speed of 0.01 or less counts as standing still.
            boolean isMoving = speed > 0.01;
            boolean isSprinting = playerEntity.method_5624();
            boolean isWalkingKeys = playerEntity.field_3913 != null && (playerEntity.field_3913.method_3128().field_1342 != 0.0F || playerEntity.field_3913.method_3128().field_1343 != 0.0F);

            // Player animation controller
            PlayerAnimationController controller = (PlayerAnimationController)
                    PlayerAnimationAccess.getPlayerAnimationLayer(playerEntity, AIM_GUN_ANIM_ID);

            if (controller == null) return;

            // ===== IDLE vs MOVING =====
            class_2960 targetAnim = null;
            // Holding a gun gives aim or aim-move regardless of sprinting. Without a gun, movement
            // picks walk or run. Standing still without a gun leaves the target null. For example,
            // no gun, speed 0.2 and sprinting gives RUN_ANIM_ID.
            if (GunItem.isHoldingGun(playerEntity) && !isMoving)
                targetAnim = AIM_GUN_ANIM_ID;
            else if (GunItem.isHoldingGun(playerEntity) && isMoving)
                targetAnim = AIM_GUN_MOVE_ANIM_ID;
            else if (!GunItem.isHoldingGun(playerEntity) && isMoving && !isSprinting)
                targetAnim = WALK_ANIM_ID;
            else if (!GunItem.isHoldingGun(playerEntity) && isMoving && isSprinting)
                targetAnim = RUN_ANIM_ID;
            if (targetAnim != null) {
                if (LAST_ANIM == null || !LAST_ANIM.equals(targetAnim)) {
                    controller.triggerAnimation(targetAnim);
                    LAST_ANIM = targetAnim;
                }
            } else {
                // Stopping once and clearing LAST_ANIM keeps stop() from being called on every
                // idle tick.
                if (LAST_ANIM != null) {
                    controller.stop();
                    LAST_ANIM = null;
                }
            }
        });
    }

    /**
     * This works only for ids that have a registered layer. For any other id, including
     * AIM_GUN_MOVE_ANIM_ID, the lookup yields null and nothing plays.
     */
    public static void triggerPlayerAnim(class_1657 player, class_2960 id) {
        PlayerAnimationController controller =(PlayerAnimationController) PlayerAnimationAccess.getPlayerAnimationLayer(player, id);
        if (controller != null) {
            controller.triggerAnimation(id);
        }
    }
}
