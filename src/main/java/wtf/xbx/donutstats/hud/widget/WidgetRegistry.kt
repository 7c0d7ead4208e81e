/*
 * Defines the live widgets, each pairing a source with a regex and a builder that turns capture
 * group 1 into a coloured row. The four numeric widgets share numericWidget, which runs the
 * captured amount through NumberFormatter before display. Playtime shows its captured text
 * trimmed, and ping shows only the millisecond count.
 */
package wtf.xbx.donutstats.hud.widget

import net.minecraft.class_2561
import net.minecraft.class_5251
import wtf.xbx.donutstats.hud.source.DataSourceType
import wtf.xbx.donutstats.util.NumberFormatter

object WidgetRegistry {

    /**
     * Invalid hex throws, so a bad colour fails the first time that widget's build runs, not when
     * ALL is created.
     */
    private fun color(hex: String): class_5251 =
        class_5251.method_27719(hex).getOrThrow()

    /**
     * Icon and label are each followed by a space and the value is not, e.g. "☠ Deaths 2"; the
     * label is always white.
     */
    private fun row(icon: String, iconColor: String, label: String, value: String, valColor: String): class_2561 =
        class_2561.method_43473()
            .method_10852(class_2561.method_43470("$icon ").method_27694 { it.method_27703(color(iconColor)) })
            .method_10852(class_2561.method_43470("$label ").method_27694 { it.method_27703(color("#FFFFFF")) })
            .method_10852(class_2561.method_43470(value).method_27694 { it.method_27703(color(valColor)) })

    /**
     * The numeric patterns need their symbol, then digits or dots with an optional suffix, e.g. "$
     * 12.5K" captures "12.5K". Every pattern except money uses (?i). Playtime needs whitespace
     * after its icon and captures optional d, h, m and s parts in that order, e.g. "⌚ 2h 14m"
     * gives "2h 14m"; the group may be empty. Ping needs a line ending in digits, one whitespace
     * and "ms", e.g. "34 ms" renders as "34ms".
     */
    val ALL: List<WidgetDefinition> = listOf(

        numericWidget(
            id         = "money",
            source     = DataSourceType.SCOREBOARD,
            pattern    = Regex("\\$\\s*([\\d.]+\\s*(?:K|M|B|T|Q|Qa)?)\\b"),
            icon       = "§l$",
            iconColor  = "#00FF00",
            label      = "Money",
            valueColor = "#00FF00"
        ),

        numericWidget(
            id         = "shards",
            source     = DataSourceType.SCOREBOARD,
            pattern    = Regex("(?i)★\\s*([\\d.]+\\s*(?:K|M|B|T|Q|Qa)?)\\b"),
            icon       = "★",
            iconColor  = "#A503FC",
            label      = "Shards",
            valueColor = "#A503FC"
        ),

        numericWidget(
            id         = "kills",
            source     = DataSourceType.SCOREBOARD,
            pattern    = Regex("(?i)🗡\\s*([\\d.]+\\s*(?:K|M|B|T|Q|Qa)?)\\b"),
            icon       = "🗡",
            iconColor  = "#FF0000",
            label      = "Kills",
            valueColor = "#FF0000"
        ),

        numericWidget(
            id         = "deaths",
            source     = DataSourceType.SCOREBOARD,
            pattern    = Regex("(?i)☠\\s*([\\d.]+\\s*(?:K|M|B|T|Q|Qa)?)\\b"),
            icon       = "☠",
            iconColor  = "#FC7703",
            label      = "Deaths",
            valueColor = "#FC7703"
        ),

        WidgetDefinition(
            id      = "playtime",
            source  = DataSourceType.SCOREBOARD,
            pattern = Regex("(?i)⌚\\s+((?:\\d+d\\s*)?(?:\\d+h\\s*)?(?:\\d+m\\s*)?(?:\\d+s\\s*)?)"),
            build   = { m ->
                val value = m.groupValues[1].trim()
                row("⌚", "#FFE600", "Playtime", value, "#FFE600")
            }
        ),

        WidgetDefinition(
            id      = "ping",
            source  = DataSourceType.TABLIST,
            pattern = Regex("""(\d+)\sms$""", RegexOption.IGNORE_CASE),
            build   = { m ->
                val ms = m.groupValues[1]
                class_2561.method_43473().method_10852(
                    class_2561.method_43470("${ms}ms").method_27694 { it.method_27703(color("#00A6FF")) }
                )
            }
        ),
    )

    /**
     * The value shown is NumberFormatter.format applied to NumberFormatter.parse of the trimmed
     * group 1, not the captured text itself. The icon is passed unchanged, so money's "§l$" keeps
     * its section-sign prefix.
     */
    private fun numericWidget(
        id: String,
        source: DataSourceType,
        pattern: Regex,
        icon: String,
        iconColor: String,
        label: String,
        valueColor: String
    ): WidgetDefinition {
        // The build lambda captures these parameters, so each widget keeps its own icon, label and
        // colours.
        return WidgetDefinition(
            id      = id,
            source  = source,
            pattern = pattern,
            build   = { m ->
                val rawValue  = m.groupValues[1].trim()
                val formatted = NumberFormatter.format(NumberFormatter.parse(rawValue))
                row(icon, iconColor, label, formatted, valueColor)
            }
        )
    }
}
