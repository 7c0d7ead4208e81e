// Stand-in for Minecraft's class_339 (a clickable widget): a box that draws its content and takes
// the clicks that land on it.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        field_22758 = width;
        field_22759 = height;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 builder);

    /**
     * Only the bounds test is kept: Minecraft's widget also requires it to be active and visible,
     * then runs its click handling.
     */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return click.comp_4798() >= x && click.comp_4798() < x + field_22758
            && click.comp_4799() >= y && click.comp_4799() < y + field_22759;
    }

    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public void method_25358(int width) { field_22758 = width; }
    public void method_53533(int height) { field_22759 = height; }
    public int method_46426() { return x; }
    public int method_46427() { return y; }
}
