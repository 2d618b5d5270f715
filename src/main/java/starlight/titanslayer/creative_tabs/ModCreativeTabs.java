/*
 * Registers one creative inventory tab under the id project-titanslayer:weapons, titled "Project:
 * TitanSlayer" with a super shotgun as its icon, and lists each weapon directly before its
 * ammunition.
 */
package starlight.titanslayer.creative_tabs;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import starlight.titanslayer.items.ModItems;

public class ModCreativeTabs {

    /**
     * Stays null until register runs, so any code that reads it earlier gets null.
     */
    public static class_1761 MAIN_TAB;

    public static void register() {
        // The icon supplier and the entries callback are lambdas, so the ModItems fields are read
        // when the tab builds its icon and contents, not during this call.
        MAIN_TAB = class_2378.method_10230(
            class_7923.field_44687,
            class_2960.method_60655("project-titanslayer", "weapons"),
            FabricItemGroup.builder()
                .method_47321(class_2561.method_43470("Project: TitanSlayer"))
                .method_47320(() -> new class_1799(ModItems.SUPER_SHOTGUN))
                .method_47317((context, entries) -> {

                    entries.method_45421(ModItems.SUPER_SHOTGUN);
                    entries.method_45421(ModItems.SHOTGUN_SHELL);

                    entries.method_45421(ModItems.RIFLE);
                    entries.method_45421(ModItems.RIFLE_MAGAZINE);

                    entries.method_45421(ModItems.GOREBURST);
                    entries.method_45421(ModItems.PLASMA_CARTRIDGE);
                    // The concrete block is listed last, after the weapons and their ammunition.
                    entries.method_45421(ModItems.CONCRETE_BLOCK);

                })
                .method_47324()
        );
    }
}
