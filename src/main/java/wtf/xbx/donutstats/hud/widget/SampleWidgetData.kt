/*
 * Supplies fixed preview rows keyed by widget id, using the same icon, label and value layout as
 * WidgetRegistry. The map is built once on first read and reused after that.
 */
package wtf.xbx.donutstats.hud.widget

import net.minecraft.class_2561
import net.minecraft.class_5251
import wtf.xbx.donutstats.config.widget.WidgetId

/** Fixed sample text for each widget. */
object SampleWidgetData {

    val lines: Map<WidgetId, class_2561> by lazy {
        // Icon and value use their given colours and the label is white; for example the money
        // entry renders "$ Money 12.5K" with "$" and "12.5K" in green.
        fun row(icon: String, iconColor: String, label: String, value: String, valColor: String): class_2561 =
            class_2561.method_43473()
                .method_10852(class_2561.method_43470("$icon ").method_27694 { it.method_27703(color(iconColor)) })
                .method_10852(class_2561.method_43470("$label ").method_27694 { it.method_27703(color("#FFFFFF")) })
                .method_10852(class_2561.method_43470(value).method_27694 { it.method_27703(color(valColor)) })

        mapOf(
            WidgetId.MONEY    to row("$",    "#00FF00", "Money",    "12.5K", "#00FF00"),
            WidgetId.SHARDS   to row("★",   "#A503FC", "Shards",   "340",   "#A503FC"),
            WidgetId.KILLS    to row("🗡",    "#FF0000", "Kills",    "7",     "#FF0000"),
            WidgetId.DEATHS   to row("☠",   "#FC7703", "Deaths",   "2",     "#FC7703"),
            WidgetId.PLAYTIME to row("⌚", "#FFE600", "Playtime", "2h 14m", "#FFE600"),
            WidgetId.PING     to class_2561.method_43473().method_10852(
                class_2561.method_43470("34ms").method_27694 { it.method_27703(color("#00A6FF")) }
            ),
        )
    }

    /**
     * Parses a "#RRGGBB" string; if parsing fails, getOrThrow throws, so a bad literal breaks the
     * first read of lines.
     */
    private fun color(hex: String): class_5251 =
        class_5251.method_27719(hex).getOrThrow()
}
