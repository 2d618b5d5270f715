// Stand-in for Minecraft 1.21.9's class_327 (client.font.TextRenderer); only passed along.
package net.minecraft;

public class class_327 {}
