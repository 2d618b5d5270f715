// Stand-in for Minecraft 1.21.9's class_329 (client.gui.hud.InGameHud, a mixin target).
package net.minecraft;

public class class_329 {}
