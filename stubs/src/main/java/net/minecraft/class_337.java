// Stand-in for Minecraft's class_337 (the boss bar HUD): draws each boss bar, top centre, the first
// at the int constant 12.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_337 {
    /** The names of the boss bars shown. */
    public final List<String> bars = new ArrayList<>();

    public void method_1796(class_332 context) {
        class_310 client = class_310.method_1551();
        int x = client.method_22683().method_4486() / 2 - 91;
        int y = 12;
        for (String bar : bars) {
            context.method_25294(x, y, x + 182, y + 5, 0xFFFF55FF);
            context.method_51433(client.field_1772, bar, x, y - 9, -1, true);
            y += 19;
        }
    }
}
