// Stand-in for Minecraft's class_1041 (the window): its scaled width.
package net.minecraft;

public class class_1041 {
    public int width = 640;

    public int method_4486() { return width; }
}
