// Stand-in for Minecraft 1.21.9's class_332 (client.gui.DrawContext): nothing is rendered; each draw is recorded with the
// matrix in force, where a run can read it.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class class_332 {
    /** what is "texture", "fill", "text" or "item"; subject is the texture id, the text or the stack. */
    public record Drawn(String what, Object subject, int x, int y, int width, int height, float u, float v,
                        int textureWidth, int textureHeight, int color, Matrix3x2f matrix) {}

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final int width;
    private final int height;

    public class_332(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int method_51421() {
        return width;
    }

    public int method_51443() {
        return height;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public void method_25290(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight) {
        method_25291(pipeline, texture, x, y, u, v, width, height, textureWidth, textureHeight, 0xFFFFFFFF);
    }

    public void method_25291(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v,
                             int width, int height, int textureWidth, int textureHeight, int color) {
        record("texture", texture, x, y, width, height, u, v, textureWidth, textureHeight, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        record("fill", null, x1, y1, x2 - x1, y2 - y1, 0, 0, 0, 0, color);
    }

    /** A color whose alpha byte is 0 draws nothing. */
    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        if ((color >>> 24) != 0) record("text", text, x, y, 0, 0, 0, 0, 0, 0, color);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        record("item", stack, x, y, 16, 16, 0, 0, 0, 0, 0xFFFFFFFF);
    }

    private void record(String what, Object subject, int x, int y, int w, int h, float u, float v, int tw, int th, int color) {
        drawn.add(new Drawn(what, subject, x, y, w, h, u, v, tw, th, color, new Matrix3x2f(matrices)));
    }
}
