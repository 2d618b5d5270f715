package starlight.titanslayer.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMovementMixin {

    /**
     * Cancelling at HEAD skips this player-to-entity collision handling for living entities;
     * items, experience orbs and arrows still reach their touch handling, so they are picked up.
     */
    @Inject(
            method = "method_7341(Lnet/minecraft/class_1297;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void titanslayer_playerCollides(class_1297 entity, CallbackInfo ci) {
        if (entity instanceof class_1309) ci.cancel();
    }
}
