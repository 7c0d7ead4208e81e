/*
 * One widget: its id, which source's lines it scans, the regex that finds its value, and how a
 * match becomes display text.
 */
package wtf.xbx.donutstats.hud.widget

import net.minecraft.class_2561
import wtf.xbx.donutstats.hud.source.DataSourceType

data class WidgetDefinition(
    val id: String,
    val source: DataSourceType,
    val pattern: Regex,
    val build: (MatchResult) -> class_2561
)
