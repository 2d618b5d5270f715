package starlight.titanslayer;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import starlight.titanslayer.blocks.ModBlocks;
import starlight.titanslayer.components.ModDataComponents;
import starlight.titanslayer.creative_tabs.ModCreativeTabs;
import starlight.titanslayer.entities.ModEntities;
import starlight.titanslayer.items.ModItems;
import starlight.titanslayer.sounds.ModSoundEvents;

public class ProjectTitanSlayer implements ModInitializer {
	/**
	 * Namespace for every identifier this mod registers and for its logger name; changing it
	 * renames all of them.
	 */
	public static final String MOD_ID = "project-titanslayer";

	// This logger is used to write text to the console and the log file.
	// It is considered best practice to use your mod id as the logger's name.
	// That way, it's clear which mod wrote info, warnings, and errors.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		// Items
		ModItems.registerModItems();

		// Blocks
		ModBlocks.registerModBlocks();

		//Sounds
		ModSoundEvents.init();

		// Components
		ModDataComponents.initialize();

		// Creative Tabs
		ModCreativeTabs.register();

		// Entities
		ModEntities.registerModEntities();

		// Runs only after every registration above has returned.
		LOGGER.info("Hello Fabric world!");
	}
}
