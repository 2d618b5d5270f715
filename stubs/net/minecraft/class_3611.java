// Stand-in for Minecraft 1.21.9's class_3611 (fluid.Fluid).
package net.minecraft;

public class class_3611 {}
