// Stand-in for Minecraft 1.21.9's class_1656 (entity.player.PlayerAbilities): the flying flag.
package net.minecraft;

public class class_1656 {
    public boolean field_7479;
}
