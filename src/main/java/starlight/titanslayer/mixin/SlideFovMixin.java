/*
 * Holds a helper that, during an active slide, raises the double already set as the callback's
 * return value by 14 times SlideMovement's visual strength. Outside a slide it leaves that value
 * alone.
 */
package starlight.titanslayer.mixin;

import net.minecraft.class_4184;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import starlight.titanslayer.movement.SlideMovement;

@Mixin(class_757.class)
public abstract class SlideFovMixin {

    private static final double SLIDE_FOV_BONUS = 14.0;

    @Unique
    private void titan$slideFov(
            class_4184 camera,
            float tickDelta,
            boolean changingFov,
            CallbackInfoReturnable<Double> cir) {

        if (!SlideMovement.isSliding()) return;

        double base = cir.getReturnValueD();
        float intensity = SlideMovement.getSlideVisualStrength();

        // A strength of 0.4 adds 5.6 to the base.
        double target = base + SLIDE_FOV_BONUS * intensity;

        cir.setReturnValue(target);
    }
}
