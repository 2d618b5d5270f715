// Stand-in for Minecraft 1.21.9's class_10017 (client.render.entity.state.EntityRenderState).
package net.minecraft;

public class class_10017 {}
