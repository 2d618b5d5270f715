// Stand-in for Minecraft 1.21.9's class_4587 (client.util.math.MatrixStack; only passed along).
package net.minecraft;

public class class_4587 {}
