// Stand-in for Minecraft 1.21.9's class_4184 (client.render.Camera, a mixin target).
package net.minecraft;

public class class_4184 {}
