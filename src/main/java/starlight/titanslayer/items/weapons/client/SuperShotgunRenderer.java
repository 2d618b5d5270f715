/*
 * Draws the super shotgun item through GeckoLib, with a new SuperShotgunModel built for each
 * renderer.
 */
package starlight.titanslayer.items.weapons.client;

import software.bernie.geckolib.renderer.GeoItemRenderer;

import starlight.titanslayer.items.weapons.custom.SuperShotgunAnimItem;

public class SuperShotgunRenderer extends GeoItemRenderer<SuperShotgunAnimItem>
{
    public SuperShotgunRenderer()
    {
        super(new SuperShotgunModel());
    }
}
