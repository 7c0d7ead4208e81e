// Stand-in for Minecraft's class_329 (the in-game HUD): draws the Fabric HUD elements attached after
// the hotbar, the status-effect icons, the boss bars and the sidebar.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;

public class class_329 {
    private final class_355 tabList = new class_355();
    public final class_337 bossBars = new class_337();
    /** The names of the player's status effects. */
    public final List<String> effects = new ArrayList<>();

    public class_355 method_1750() { return tabList; }

    /** Renders the HUD; the hotbar itself draws nothing here. */
    public void method_1753(class_332 context, class_9779 tickCounter) {
        HudElementRegistry.renderAfter(VanillaHudElements.HOTBAR, context, tickCounter);
        method_1765(context, tickCounter);
        bossBars.method_1796(context);
        method_55803(context, tickCounter);
    }

    /** The status-effect icons, right to left from the top right; their top is the only int 1 here. */
    private void method_1765(class_332 context, class_9779 tickCounter) {
        int top = 1;
        int x = class_310.method_1551().method_22683().method_4486();
        for (String effect : effects) {
            x -= 25;
            context.method_25294(x, top, x + 24, top + 24, 0xFF2F2F2F);
            context.method_51433(class_310.method_1551().field_1772, effect, x, top + 8, -1, false);
        }
    }

    /** The sidebar: the objective's title, then each scored holder's team prefix and name with its score. */
    private void method_55803(class_332 context, class_9779 tickCounter) {
        class_638 world = class_310.method_1551().field_1687;
        if (world == null) return;
        class_269 scoreboard = world.method_8428();
        class_266 objective = scoreboard.method_1189(class_8646.field_45157);
        if (objective == null) return;
        class_327 font = class_310.method_1551().field_1772;
        int x = class_310.method_1551().method_22683().method_4486() - 120;
        int y = 100;
        context.method_51433(font, objective.title, x, y, -1, false);
        for (class_9015 holder : scoreboard.method_1178()) {
            Integer score = scoreboard.method_55430(holder, objective);
            if (score == null) continue;
            y += 9;
            class_268 team = scoreboard.method_1164(holder.method_5820());
            String prefix = team == null ? "" : team.method_1144().getString();
            context.method_51433(font, prefix + holder.method_5820(), x, y, -1, false);
            context.method_51433(font, score.toString(), x + 110, y, 0xFFFF5555, false);
        }
    }
}
