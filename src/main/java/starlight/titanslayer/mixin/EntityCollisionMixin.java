/*
 * Overrides four queries on class_1297 at their head, so the original bodies never run.
 * method_30948, method_5810 and method_30949 always answer true, and getCollisionBox answers the
 * shadowed field_6005. Because the target is the base class, the overrides apply to each subclass
 * that does not override these methods itself.
 */
package starlight.titanslayer.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_238;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityCollisionMixin {

    /**
     * Shadows the target's own private field, so the value returned below is the same object the
     * entity holds in that field.
     */
    @Shadow
    private class_238 field_6005;

    @Inject(
            method = "method_30948(Lnet/minecraft/class_1297;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer_forceCollidable(CallbackInfoReturnable<Boolean> cir) {
        // Answering true regardless of the argument makes the check pass for any pair of entities.
        cir.setReturnValue(true);
    }

    @Inject(
            method = "method_5810()Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer_pushable(CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }

    @Inject(
            method = "method_30949(Lnet/minecraft/class_1297;)Z",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer_collidesWith(class_1297 other, CallbackInfoReturnable<Boolean> cir) {
        cir.setReturnValue(true);
    }

    @Inject(
            method = "getCollisionBox",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer_collisionBox(class_1297 colliding, CallbackInfoReturnable<class_238> cir) {
        cir.setReturnValue(field_6005);
    }
}
