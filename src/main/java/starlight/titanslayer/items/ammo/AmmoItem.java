/*
 * Item type for ammunition that adds nothing to the base item.
 */
package starlight.titanslayer.items.ammo;

import net.minecraft.class_1792;

public class AmmoItem extends class_1792 {
    public AmmoItem(class_1792.class_1793 settings) {
        super(settings);
    }
}
