/*
 * Cancels class_757's method_3186 at its head for each call made while SlideMovement reports an
 * active slide; otherwise the call proceeds unchanged.
 */
package starlight.titanslayer.mixin;

import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.titanslayer.movement.SlideMovement;

@Mixin(class_757.class)
public class SlideNoBobbingMixin {

    @Inject(
            method = "method_3186(Lnet/minecraft/class_4587;F)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer$cancelBobbing(class_4587 matrices, float tickDelta, CallbackInfo ci) {
        // The static flag is read fresh on each call, so the first call after a slide ends runs
        // normally again.
        if (SlideMovement.isSliding()) {
            ci.cancel();
        }
    }
}
