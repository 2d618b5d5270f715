/*
 * Renderer for the bullet that draws nothing itself; the visible trail comes from the particles
 * spawned in the bullet's client tick. It creates a fresh empty render state and gives the vanilla
 * particle sheet as the texture.
 */
package starlight.titanslayer.entities;

import net.minecraft.class_10017;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

public class BulletEntityRenderer extends class_897<BulletEntity, class_10017> {

    public BulletEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    /**
     * The render body is empty; the bullet is shown only through GunVfx particles.
     */
    public void render(
            BulletEntity entity,
            class_10017 state,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light,
            float tickDelta
    ) {
        // tracer visuel géré par le système de particules
    }

    public class_2960 getTexture(BulletEntity entity) {
        return class_2960.method_60655("minecraft", "textures/particle/particles.png");
    }
}
