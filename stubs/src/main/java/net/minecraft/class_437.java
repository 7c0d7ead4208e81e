// Stand-in for Minecraft's class_437 (a screen): has a title, renders and takes clicks.
package net.minecraft;

public abstract class class_437 implements class_364 {
    protected final class_2561 field_22785;

    protected class_437(class_2561 title) { field_22785 = title; }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
    }
}
