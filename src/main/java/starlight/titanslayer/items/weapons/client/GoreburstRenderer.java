/*
 * Draws the Goreburst item through GeckoLib, with a new GoreburstModel built for each renderer.
 */
package starlight.titanslayer.items.weapons.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

import starlight.titanslayer.items.weapons.custom.GoreburstAnimItem;

public class GoreburstRenderer extends GeoItemRenderer<GoreburstAnimItem> {
    public GoreburstRenderer() {
        super(new GoreburstModel());
    }
}
