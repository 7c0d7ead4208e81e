/*
 * Holds the ordered widget lines and the parsed money value, or null.
 */
package wtf.xbx.donutstats.hud.parser

import net.minecraft.class_2561
import wtf.xbx.donutstats.config.widget.WidgetId

data class ParseResult(
    val lines: List<Pair<WidgetId, class_2561>>,
    val moneyValue: Double?
)
