/*
 * Cancels class_329's method_1736 at its head whenever the item of the client player's held stack
 * is a GunItem, so none of that method's body runs for that call.
 */
package starlight.titanslayer.mixin;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import starlight.titanslayer.items.weapons.GunItem;

@Mixin(class_329.class)
public class CrosshairMixin {

    @Inject(
            method = "method_1736(Lnet/minecraft/class_332;Lnet/minecraft/class_9779;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void cancelCrosshair(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        // Returning here without cancelling lets the original method run unchanged.
        if (client == null || client.field_1724 == null) return;

        class_1799 held = client.field_1724.method_6047();
        class_1792 item = held.method_7909();

        // Subclasses of GunItem also match; any other item leaves the call untouched.
        if (item instanceof GunItem) {
            ci.cancel();
        }
    }
}
