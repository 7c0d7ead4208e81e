/*
 * Lists the HUD widgets with a lowercase key and a display label; fromInput resolves text by key,
 * then by label, ignoring case.
 */
package wtf.xbx.donutstats.config.widget

enum class WidgetId(val key: String, val display: String) {
    MONEY("money", "Money"),
    SHARDS("shards", "Shards"),
    KILLS("kills", "Kills"),
    DEATHS("deaths", "Deaths"),
    PLAYTIME("playtime", "Playtime"),
    PING("ping", "Ping");

    companion object {
        val DEFAULT_ORDER: List<WidgetId> = listOf(MONEY, SHARDS, KILLS, DEATHS, PLAYTIME, PING)

        private val BY_KEY = entries.associateBy { it.key }
        private val BY_DISPLAY = entries.associateBy { it.display.lowercase() }

        /**
         * Keys are all lowercase, so "MONEY" and "money" both give MONEY; unknown text gives null.
         */
        fun fromKey(key: String): WidgetId? = BY_KEY[key.lowercase()]
        fun fromDisplay(display: String): WidgetId? = BY_DISPLAY[display.lowercase()]
        fun fromInput(input: String): WidgetId? = fromKey(input) ?: fromDisplay(input)
    }
}
