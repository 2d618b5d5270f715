/*
 * Gives GeckoLib fixed resources for the super shotgun. The animation and model lookups share the
 * "super_shotgun" path, the texture lookup returns a PNG path, and all three sit under
 * "project-titanslayer", so every stack looks the same.
 */
package starlight.titanslayer.items.weapons.client;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

import starlight.titanslayer.items.weapons.custom.SuperShotgunAnimItem;

public class SuperShotgunModel extends GeoModel<SuperShotgunAnimItem> {
    @Override
    public class_2960 getAnimationResource(SuperShotgunAnimItem animatable) {
        // The animatable argument is ignored, so this result never varies.
        return class_2960.method_60655("project-titanslayer", "super_shotgun");
    }

    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("project-titanslayer", "super_shotgun");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655("project-titanslayer", "textures/item/super_shotgun.png");
    }
}
