// Stand-in for Minecraft 1.21.9's class_4597 (client.render.VertexConsumerProvider; only passed along).
package net.minecraft;

public class class_4597 {}
