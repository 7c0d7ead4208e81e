/*
 * Builds the ordered HUD lines by finding which data sources the active widgets need and fetching
 * their lines once. It then takes each widget's first pattern match and orders the results by the
 * configured widget order.
 */
package wtf.xbx.donutstats.hud.parser

import net.minecraft.class_2561
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.config.widget.WidgetId
import wtf.xbx.donutstats.hud.source.DataSourceRegistry
import wtf.xbx.donutstats.hud.widget.WidgetRegistry
import wtf.xbx.donutstats.util.NumberFormatter

object HudDataCollector {

    fun collect(): ParseResult {
        val activeIds = ModConfig.getInstance().activeWidgetsOrder
            .filterNotNull()
            .map { it.key }
            .toSet()
        val active = WidgetRegistry.ALL.filter { it.id in activeIds }
        val requiredSources = active.map { it.source }.toSet()
        // With no active widgets, no sources are fetched, and an empty result with null money is
        // returned.
        if (requiredSources.isEmpty()) return ParseResult(emptyList(), null)

        val cache = DataSourceRegistry.collect(requiredSources)
        val matches = mutableMapOf<String, Pair<WidgetId, class_2561>>()
        var moneyValue: Double? = null

        // Scans every definition, not only active ones. moneyValue can be set even when money is
        // not displayed; the ordering below drops inactive widgets.
        for (def in WidgetRegistry.ALL) {
            // Skips ids that already matched, so the earliest definition in WidgetRegistry.ALL
            // wins for each id.
            if (def.id in matches) continue
            val lines = cache[def.source] ?: continue
            for (line in lines) {
                val match = def.pattern.find(line) ?: continue
                // A definition whose id is not a known key stops scanning its lines and adds
                // nothing.
                val id = WidgetId.fromKey(def.id) ?: break
                if (def.id == "money") {
                    moneyValue = NumberFormatter.parse(match.groupValues[1].trim())
                }
                matches[def.id] = id to def.build(match)
                break
            }
        }

        val ordered = ModConfig.getInstance().activeWidgetsOrder.asSequence()
            .filterNotNull()
            .mapNotNull { matches[it.key] }
            .toList()

        return ParseResult(ordered, moneyValue)
    }
}
