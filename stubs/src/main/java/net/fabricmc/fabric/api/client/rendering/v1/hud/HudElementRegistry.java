// Stand-in for Fabric API's HudElementRegistry: elements attached after the game's HUD parts, which
// the Minecraft stand-in's HUD draws after each part.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public final class HudElementRegistry {
    private static final Map<class_2960, Map<class_2960, HudElement>> AFTER = new HashMap<>();

    public static void attachElementAfter(class_2960 vanilla, class_2960 id, HudElement element) {
        AFTER.computeIfAbsent(vanilla, key -> new LinkedHashMap<>()).put(id, element);
    }

    /** Draws the elements attached after the game's part. */
    public static void renderAfter(class_2960 vanilla, class_332 context, class_9779 tickCounter) {
        for (HudElement element : AFTER.getOrDefault(vanilla, Map.of()).values()) element.render(context, tickCounter);
    }
}
