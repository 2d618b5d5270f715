// Stand-in for GeckoLib's GeoItemRenderer: no renderer here; it holds the model it would draw.
package software.bernie.geckolib.renderer;

import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoModel<T> getGeoModel() {
        return model;
    }
}
