// Stand-in for Minecraft's class_2561 (a text): a string made of parts, each with its own colour.
package net.minecraft;

import java.util.function.BiConsumer;

public interface class_2561 {
    /** A literal text. */
    static class_5250 method_43470(String string) { return new class_5250(string); }

    /** An empty text. */
    static class_5250 method_43473() { return new class_5250(""); }

    /** All parts joined. */
    String getString();

    /** Hands on each non-empty part with its RGB colour, a part with none taking the given one. */
    void parts(int rgb, BiConsumer<String, Integer> part);
}
