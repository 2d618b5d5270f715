/*
 * Gives GeckoLib fixed resources for the Goreburst. The animation and model lookups both return
 * the "goreburst" path, the texture lookup returns a PNG path, and all three sit under
 * "project-titanslayer", so every stack looks the same.
 */
package starlight.titanslayer.items.weapons.client;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

import starlight.titanslayer.items.weapons.custom.GoreburstAnimItem;

public class GoreburstModel extends GeoModel<GoreburstAnimItem> {
    @Override
    public class_2960 getAnimationResource(GoreburstAnimItem animatable) {
        // The animatable argument is ignored, and this string matches the model path.
        return class_2960.method_60655("project-titanslayer", "goreburst");
    }

    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("project-titanslayer", "goreburst");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655("project-titanslayer", "textures/item/goreburst.png");
    }
}
