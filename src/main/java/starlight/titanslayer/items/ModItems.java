/*
 * Creates and registers the mod's items: three ammo items, three weapons configured through gun
 * data components, and one plain item. Each static field is built and registered while the class
 * initializes, through registerItem under the project-titanslayer namespace. registerModItems then
 * adds the weapons and ammo, but not the plain item, to one creative group. GunItem reads these
 * component values as each weapon's stats.
 */
package starlight.titanslayer.items;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import starlight.titanslayer.ProjectTitanSlayer;
import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.items.ammo.AmmoItem;
import starlight.titanslayer.items.weapons.GunItem;
import starlight.titanslayer.items.weapons.custom.GoreburstAnimItem;
import starlight.titanslayer.items.weapons.custom.SuperShotgunAnimItem;

public class ModItems {

    /**
     * Ammo fields are declared before the weapons that store them as GUN_AMMO_TYPE, because static
     * initializers run in textual order and a forward reference here would not compile.
     */
    public static final class_1792 SHOTGUN_SHELL =
            registerItem("shotgun_shell", new AmmoItem(
                    new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "shotgun_shell")
                            ))
            ));

    /**
     * Under GunItem's rules this fires eight pellets of 12 damage with spread 0.25, so each
     * direction component is offset by up to 0.125 either way. GUN_MAX_AMMO 1 with AMMO_PER_SHOT 2
     * means one reload removes two shells and loads one round, which a single shot empties. No
     * AMMO value is set, so a fresh stack reads 0 and its first use reloads.
     */
    public static final class_1792 SUPER_SHOTGUN =
            registerItem("super_shotgun", new SuperShotgunAnimItem(
                    new class_1792.class_1793()
                            .method_7889(1)
                            .method_57349(ModDataComponents.GUN_PELLETS, 8)
                            .method_57349(ModDataComponents.GUN_DAMAGE, 12f)
                            .method_57349(ModDataComponents.GUN_SPREAD, 0.25f)
                            .method_57349(ModDataComponents.GUN_MAX_AMMO, 1)
                            .method_57349(ModDataComponents.GUN_COOLDOWN, 10)
                            .method_57349(ModDataComponents.AMMO_PER_SHOT, 2)
                            .method_57349(ModDataComponents.GUN_CROSSHAIR,
                                    class_2960.method_60655("project-titanslayer",
                                            "textures/gui/shotgun_crosshair.png"))
                            .method_57349(ModDataComponents.GUN_AMMO_TYPE, SHOTGUN_SHELL)
                            .method_57349(ModDataComponents.GUN_FIRE_SOUND,
                                    class_2960.method_60655("project-titanslayer", "shotgun_fire"))
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "super_shotgun")
                            ))
            ));

    public static final class_1792 RIFLE_MAGAZINE =
            registerItem("rifle_magazine", new AmmoItem(
                    new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "rifle_magazine")
                            ))
            ));

    /**
     * A single-pellet gun: a reload removes one magazine and loads 8 rounds, which are fired one
     * per use with a cooldown of 4 between shots, against 20 after a reload.
     */
    public static final class_1792 RIFLE =
            registerItem("rifle", new GunItem(
                    new class_1792.class_1793()
                            .method_7889(1)
                            .method_57349(ModDataComponents.GUN_PELLETS, 1)
                            .method_57349(ModDataComponents.GUN_DAMAGE, 8f)
                            .method_57349(ModDataComponents.GUN_SPREAD, 0.05f)
                            .method_57349(ModDataComponents.GUN_MAX_AMMO, 8)
                            .method_57349(ModDataComponents.GUN_COOLDOWN, 4)
                            .method_57349(ModDataComponents.AMMO_PER_SHOT, 1)
                            .method_57349(ModDataComponents.GUN_CROSSHAIR,
                                    class_2960.method_60655("project-titanslayer",
                                            "textures/gui/rifle_crosshair.png"))
                            .method_57349(ModDataComponents.GUN_AMMO_TYPE, RIFLE_MAGAZINE)
                            .method_57349(ModDataComponents.GUN_FIRE_SOUND,
                                    class_2960.method_60655("project-titanslayer", "rifle_fire"))
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "rifle")
                            ))
            ));

    public static final class_1792 PLASMA_CARTRIDGE =
            registerItem("plasma_cartridge", new AmmoItem(
                    new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "plasma_cartridge")
                            ))
            ));

    /**
     * Spread 0 makes GunItem's randomSpread add no offset, so the shot follows the look direction.
     * Unlike the other weapons it sets AMMO to 1, so a new stack fires once before it needs a
     * plasma cartridge. It reuses the rifle_fire sound id.
     */
    public static final class_1792 GOREBURST =
            registerItem("goreburst", new GoreburstAnimItem(
                    new class_1792.class_1793()
                            .method_7889(1)
                            .method_57349(ModDataComponents.GUN_PELLETS, 1)
                            .method_57349(ModDataComponents.GUN_DAMAGE, 20f)
                            .method_57349(ModDataComponents.GUN_SPREAD, 0.0f)
                            .method_57349(ModDataComponents.GUN_MAX_AMMO, 1)
                            .method_57349(ModDataComponents.GUN_COOLDOWN, 20)
                            .method_57349(ModDataComponents.AMMO_PER_SHOT, 1)
                            .method_57349(ModDataComponents.AMMO, 1)
                            .method_57349(ModDataComponents.GUN_CROSSHAIR,
                                    class_2960.method_60655("project-titanslayer",
                                            "textures/gui/goreburst_crosshair.png"))
                            .method_57349(ModDataComponents.GUN_AMMO_TYPE, PLASMA_CARTRIDGE)
                            .method_57349(ModDataComponents.GUN_FIRE_SOUND,
                                    class_2960.method_60655("project-titanslayer", "rifle_fire"))
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "goreburst")
                            ))
            ));

    /**
     * A plain item with no gun components; GunItem.isGun is false for it, and registerModItems
     * does not add it to the creative group.
     */
    public static final class_1792 CONCRETE_BLOCK =
            registerItem("concrete_block",
                    new class_1792(new class_1792.class_1793()
                            .method_63686(class_5321.method_29179(
                                    class_7924.field_41197,
                                    class_2960.method_60655("project-titanslayer", "concrete_block")
                            ))
                    )
            );

    /**
     * Registers item under id in the project-titanslayer namespace and returns the value from
     * method_10230, which the static fields keep. Each field passes the same id string here and to
     * method_63686 in its settings.
     */
    private static class_1792 registerItem(String id, class_1792 item) {
        return class_2378.method_10230(
                class_7923.field_41178,
                class_2960.method_60655("project-titanslayer", id),
                item
        );
    }

    /**
     * Calling this static method initializes the class first, so every item field is already
     * registered before the log line runs; only the group listener is added here.
     */
    public static void registerModItems() {
        ProjectTitanSlayer.LOGGER.info("Registering Mod Items for project-titanslayer");

        // Entries are appended in this order, each weapon followed by its ammo.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(SUPER_SHOTGUN);
            entries.method_45421(SHOTGUN_SHELL);
            entries.method_45421(RIFLE);
            entries.method_45421(RIFLE_MAGAZINE);
            entries.method_45421(GOREBURST);
            entries.method_45421(PLASMA_CARTRIDGE);
        });

    }
}
