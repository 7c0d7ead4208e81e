// Stand-in for Minecraft's class_5250 (a mutable text): its own string and style, then appended texts.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String string;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String string) { this.string = string; }

    /** Appends a text. */
    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    /** Restyles this text. */
    public class_5250 method_27694(UnaryOperator<class_2583> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder joined = new StringBuilder(string);
        for (class_2561 sibling : siblings) joined.append(sibling.getString());
        return joined.toString();
    }

    @Override
    public void parts(int rgb, BiConsumer<String, Integer> part) {
        // Only the colour passes down to appended texts in this stub; Minecraft's own text merges
        // a sibling's whole style with its parent's.
        int own = style.color == null ? rgb : style.color.method_27716();
        if (!string.isEmpty()) part.accept(string, own);
        for (class_2561 sibling : siblings) sibling.parts(own, part);
    }
}
