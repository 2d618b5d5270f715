/*
 * Replaces class_4184's method_19317 for the client player with a smoothed eye height that drops
 * while SlideMovement reports a slide. Each call eases a stored offset toward 0.65 or 0, moves
 * field_18721 halfway toward the player's method_5751 value minus that offset, and cancels the
 * original so it cannot overwrite the result. Any other entity in field_18711, or a null one,
 * falls through to the original method.
 */
package starlight.titanslayer.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_3532;
import net.minecraft.class_4184;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.titanslayer.movement.SlideMovement;

@Mixin(class_4184.class)
public abstract class SlideCameraMixin {

    @Shadow private class_1297 field_18711;
    @Shadow private float field_18721;
    @Shadow private float field_18722;

    /**
     * Kept per camera instance between calls, so the lowering fades in and out over several calls
     * instead of snapping.
     */
    @Unique private float titanslayer$slideOffset = 0f;

    @Unique private static final float TITANSLAYER_MAX_OFFSET = 0.65f;
    @Unique private static final float TITANSLAYER_SLIDE_LERP = 0.25f;
    @Unique private static final float TITANSLAYER_HEIGHT_LERP = 0.5f;

    @Inject(method = "method_19317()V", at = @At("HEAD"), cancellable = true)
    private void titanslayer$applySlideEyeHeight(CallbackInfo ci) {
        if (field_18711 == null) return;

        if (field_18711 instanceof class_746 player) {
            boolean sliding = SlideMovement.isSliding();
            float targetOffset = sliding ? TITANSLAYER_MAX_OFFSET : 0f;

            titanslayer$slideOffset = class_3532.method_16439(
                    TITANSLAYER_SLIDE_LERP,
                    titanslayer$slideOffset,
                    targetOffset
            );

            // The old value is saved in field_18722 before field_18721 changes, keeping the two
            // one step apart.
            field_18722 = field_18721;
            float baseEyeHeight = player.method_5751();
            float targetEyeHeight = baseEyeHeight - titanslayer$slideOffset;
            // Once the offset has reached 0.65 with a base of 1.6, the target is 0.95: from 1.6
            // one call gives 1.275, the next 1.1125.
            field_18721 += (targetEyeHeight - field_18721) * TITANSLAYER_HEIGHT_LERP;

            ci.cancel();
        }
    }
}
