// Stand-in for Fabric API's FabricDataGenerator: the mod adds no pack or provider, so there is nothing more to it.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {}
