// Stand-in for Minecraft's class_269 (the scoreboard): one sidebar objective, holders with scores
// on it and each holder's team.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
    private class_266 sidebar;
    private final Map<String, Integer> scores = new LinkedHashMap<>();
    private final Map<String, class_268> teams = new HashMap<>();

    /** The objective shown in the slot, or null. */
    public class_266 method_1189(class_8646 slot) { return slot == class_8646.field_45157 ? sidebar : null; }

    /** Every holder with a score. */
    public Collection<class_9015> method_1178() {
        Collection<class_9015> holders = new ArrayList<>();
        for (String name : scores.keySet()) holders.add(() -> name);
        return holders;
    }

    /** The holder's score on the objective, or null. */
    public Integer method_55430(class_9015 holder, class_266 objective) {
        return objective == sidebar ? scores.get(holder.method_5820()) : null;
    }

    /** The holder's team, or null. */
    public class_268 method_1164(String holder) { return teams.get(holder); }

    /** Puts a line on the sidebar as servers do: a holder scored on it, shown through its team prefix. */
    public void addSidebarLine(String holder, String teamPrefix, int score) {
        if (sidebar == null) sidebar = new class_266("Sidebar");
        scores.put(holder, score);
        teams.put(holder, new class_268(class_2561.method_43470(teamPrefix)));
    }
}
