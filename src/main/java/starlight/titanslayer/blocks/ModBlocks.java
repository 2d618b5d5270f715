package starlight.titanslayer.blocks;

import starlight.titanslayer.ProjectTitanSlayer;

/**
 * Entry point for the mod's block registration.
 */
public class ModBlocks {

    /**
     * The mod defines no block yet (concrete_block is a plain item in ModItems), so this only logs
     * its registration line.
     */
    public static void registerModBlocks() {
        ProjectTitanSlayer.LOGGER.info("Registering Mod Blocks for project-titanslayer");
    }
}
