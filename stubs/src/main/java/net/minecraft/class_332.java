// Stand-in for Minecraft's class_332 (the draw context): keeps what was drawn, in order, at its
// positions after the matrix stack, for the example to print and tests to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class class_332 {
    /** A part of a drawn text with its RGB colour. */
    public record Part(String text, int rgb) {
        @Override
        public String toString() { return String.format("%s#%06X", text, rgb); }
    }

    /** A fill or a text: its box, ARGB colour and, for a text, the string and its parts. */
    public record Drawn(String kind, int x1, int y1, int x2, int y2, int argb, String text, List<Part> parts) {
        @Override
        public String toString() {
            String box = String.format("%-4s (%d,%d)-(%d,%d) #%08X", kind, x1, y1, x2, y2, argb);
            return text == null ? box : box + " \"" + text + "\" " + parts;
        }
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public Matrix3x2fStack method_51448() { return matrices; }

    /** Fills a rectangle. */
    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        add("fill", x1, y1, x2, y2, argb, null, null);
    }

    /** Draws a text; the shadow is not kept. */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        List<Part> parts = new ArrayList<>();
        text.parts(argb & 0xFFFFFF, (string, rgb) -> parts.add(new Part(string, rgb)));
        add("text", x, y, x + renderer.method_27525(text), y + 9, argb, text.getString(), parts);
    }

    /** Draws a string. */
    public void method_51433(class_327 renderer, String string, int x, int y, int argb, boolean shadow) {
        method_51439(renderer, class_2561.method_43470(string), x, y, argb, shadow);
    }

    private void add(String kind, int x1, int y1, int x2, int y2, int argb, String text, List<Part> parts) {
        Vector2f from = matrices.transformPosition(new Vector2f(x1, y1));
        Vector2f to = matrices.transformPosition(new Vector2f(x2, y2));
        drawn.add(new Drawn(kind, Math.round(from.x), Math.round(from.y), Math.round(to.x), Math.round(to.y), argb, text, parts));
    }
}
