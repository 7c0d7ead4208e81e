// Stand-in for Minecraft's class_374 (the toast manager): draws the toasts in the top right.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_374 {
    /** The titles of the toasts shown. */
    public final List<String> toasts = new ArrayList<>();

    public void method_1996(class_332 context) {
        class_310 client = class_310.method_1551();
        int right = client.method_22683().method_4486();
        int y = 0;
        for (String toast : toasts) {
            context.method_25294(right - 160, y, right, y + 32, 0xFF202020);
            context.method_51433(client.field_1772, toast, right - 150, y + 12, -1, false);
            y += 32;
        }
    }
}
