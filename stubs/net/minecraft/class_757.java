// Stand-in for Minecraft 1.21.9's class_757 (client.render.GameRenderer, a mixin target).
package net.minecraft;

public class class_757 {}
