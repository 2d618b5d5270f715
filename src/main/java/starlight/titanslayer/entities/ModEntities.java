/*
 * Creates and registers the bullet entity type in the entity registry under the
 * project-titanslayer:bullet id. The type is built with BulletEntity's constructor, has a 0.1 by
 * 0.1 size, and receives BULLET_KEY through the builder. All of this runs in static initialization
 * when the class first loads.
 */
package starlight.titanslayer.entities;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import starlight.titanslayer.ProjectTitanSlayer;

public class ModEntities {

    /// ////
    /// KEYS OF PROJECT ENTITIES ///
    /// ////
    
    public static final class_5321<class_1299<?>> BULLET_KEY =
            class_5321.method_29179(
                    class_7923.field_41177.method_46765(),
                    class_2960.method_60655("project-titanslayer", "bullet")
            );
            
    /// ////
    /// ENTITIES OF PROJECT ///
    /// ////

    public static final class_1299<BulletEntity> BULLET = class_2378.method_10230(
            class_7923.field_41177,
            class_2960.method_60655("project-titanslayer", "bullet"),
            class_1299.class_1300
                    .<BulletEntity>method_5903(BulletEntity::new, class_1311.field_17715)
                    .method_17687(0.1f, 0.1f)
                    .method_5904()
                    .method_5901()
                    .method_5905(ModEntities.BULLET_KEY)
    );

    /**
     * Only logs; calling it loads the class, which runs the static registration of BULLET.
     */
    public static void registerModEntities() {
        ProjectTitanSlayer.LOGGER.info("Registering Mod Entities for project-titanslayer");
    }
}
