/*
 * Reads the sidebar objective of the current scoreboard and returns one plain-text line per entry,
 * taken from the text of the team that entry belongs to. Formatting codes are stripped and blank
 * results dropped. When there is no world or no sidebar objective, the result is an empty list.
 */
package wtf.xbx.donutstats.hud.source

import net.minecraft.class_310
import net.minecraft.class_8646

/**
 * Removes a section sign together with the single character after it, e.g. "§aMoney§r" becomes
 * "Money".
 */
private val FORMATTING_CODE_PATTERN = Regex("\u00a7.")

object ScoreboardDataSource : DataSource {

    override fun extract(): List<String> {
        val mc = class_310.method_1551()
        val scoreboard = mc.field_1687?.method_8428() ?: return emptyList()
        val objective = scoreboard.method_1189(class_8646.field_45157) ?: return emptyList()

        val lines = mutableListOf<String>()

        // Lines come out in the order this collection yields its holders, not sorted by score.
        for (entry in scoreboard.method_1178()) {
            // Skip holders that have no score on the sidebar objective
            if (scoreboard.method_55430(entry, objective) == null) continue

            // Holders without a team are skipped, because the displayed line is built from the
            // team text and not from the holder name.
            val team = scoreboard.method_1164(entry.method_5820()) ?: continue
            val rawLine = team.method_1144().string
            val clean = rawLine
                .replace(FORMATTING_CODE_PATTERN, "")
                .trim()

            // Lines that are empty after stripping and trimming are left out.
            if (clean.isNotEmpty()) lines.add(clean)
        }

        return lines
    }
}
