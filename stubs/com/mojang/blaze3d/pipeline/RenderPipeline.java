// Stand-in for Minecraft 1.21.9's RenderPipeline: no renderer here, only the named pipeline.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {}
