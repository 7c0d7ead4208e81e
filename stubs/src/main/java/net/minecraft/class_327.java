// Stand-in for Minecraft's class_327 (the text renderer): a fixed width per character.
package net.minecraft;

public class class_327 {
    public static final int CHAR_WIDTH = 6;

    public int method_1727(String string) { return string.codePointCount(0, string.length()) * CHAR_WIDTH; }

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }
}
