/*
 * Turns the player list header and footer into plain lines. Each one is split on newlines,
 * stripped of formatting codes and trimmed, and blank lines are removed. Header lines always come
 * before footer lines, and a null header or footer adds nothing.
 */
package wtf.xbx.donutstats.hud.source

import net.minecraft.class_310
import wtf.xbx.mixin.PlayerListHudAccessor

private val FORMATTING_CODE_PATTERN = Regex("\u00a7.")

object TabListDataSource : DataSource {

    override fun extract(): List<String> {
        val mc = class_310.method_1551()
        // If the returned object does not implement the accessor, this cast throws, and
        // DataSourceRegistry.collect turns that into an empty list.
        val accessor = mc.field_1705.method_1750() as PlayerListHudAccessor

        val lines = mutableListOf<String>()
        accessor.getHeader()?.string?.let { header ->
            header.split("\n").forEach { line ->
                val clean = line.replace(FORMATTING_CODE_PATTERN, "").trim()
                if (clean.isNotEmpty()) lines.add(clean)
            }
        }
        accessor.getFooter()?.string?.let { footer ->
            footer.split("\n").forEach { line ->
                val clean = line.replace(FORMATTING_CODE_PATTERN, "").trim()
                if (clean.isNotEmpty()) lines.add(clean)
            }
        }
        return lines
    }
}
