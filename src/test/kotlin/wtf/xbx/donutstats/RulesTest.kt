/*
 * Pins the mod's text rules by calling its helpers directly: number parsing and formatting, widget
 * patterns, widget id lookup, lenient config reading, target-server detection and isolation
 * between data sources. The last two tests first set up a client with joinServer.
 */
package wtf.xbx.donutstats

import com.google.gson.stream.JsonReader
import java.io.StringReader
import net.minecraft.class_746
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import wtf.xbx.donutstats.config.HudPosition
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.config.serialization.HudPositionAdapter
import wtf.xbx.donutstats.config.serialization.WidgetAdapter
import wtf.xbx.donutstats.config.widget.WidgetId
import wtf.xbx.donutstats.hud.source.DataSourceRegistry
import wtf.xbx.donutstats.hud.source.DataSourceType
import wtf.xbx.donutstats.hud.widget.WidgetRegistry
import wtf.xbx.donutstats.util.NumberFormatter
import wtf.xbx.donutstats.util.ServerUtil

class RulesTest {
    @Test
    fun `numbers parse with any-case suffixes and format truncated, signed only as deltas`() {
        // Suffixes parse in any case, m as a million and Qa as 10^18; text that is not a number
        // gives 0.0, even with a valid suffix such as xK.
        assertEquals(listOf(1_500_000.0, 2e18, 42.0, 0.0, 0.0),
            listOf("1.5m", "2Qa", "42", "abc", "xK").map(NumberFormatter::parse))
        // Formatting truncates rather than rounds: 999.9 gives 999, not 1K, and 1150 gives 1.15K.
        assertEquals(listOf("1.23M", "999", "1T", "1.15K"), listOf(1_234_567.0, 999.9, 1e12, 1150.0).map(NumberFormatter::format))
        // Only deltas carry a sign, and zero counts as positive: +0.
        assertEquals(listOf("+1.25K", "-500", "+0"), listOf(1250.0, -500.0, 0.0).map(NumberFormatter::formatDelta))
    }

    /**
     * Finds the widget by id, runs its pattern on the line and returns the built text, or null
     * when the pattern finds nothing.
     */
    private fun shown(id: String, line: String): String? =
        WidgetRegistry.ALL.single { it.id == id }.let { def -> def.pattern.find(line)?.let { def.build(it).string } }

    @Test
    fun `widget patterns read money with a suffix, playtime parts and a ping only at the line's end`() {
        // The money pattern finds the amount anywhere in the line and keeps its suffix: $1.5M
        // shows as 1.5M.
        assertEquals("§l$ Money 1.5M", shown("money", "Balance: $1.5M"))
        assertEquals("⌚ Playtime 1d 2h 14m", shown("playtime", "⌚ 1d 2h 14m"))
        assertEquals("34ms", shown("ping", "Ping: 34 ms"))
        // The ping pattern must reach the end of the line, so "34 ms ago" finds nothing.
        assertNull(shown("ping", "34 ms ago"))
    }

    @Test
    fun `widget ids are found by key or display name in any case`() {
        // An exact key matches in any case, but trailing punctuation makes the input unknown.
        assertEquals(listOf(WidgetId.MONEY, null),
            listOf("MONEY", "Money!").map(WidgetId::fromInput))
    }

    @Test
    fun `unknown config values fall back instead of failing`() {
        // An unknown position reads as TOP_CENTER, the default.
        assertEquals(HudPosition.TOP_CENTER, HudPositionAdapter.read(JsonReader(StringReader("\"middle\""))))
        assertNull(WidgetAdapter.read(JsonReader(StringReader("\"nope\""))))
        // Both an empty file and broken JSON load as the defaults instead of throwing.
        for (text in listOf("", "{ not json")) {
            configFile().writeText(text)
            val loaded = ModConfig.load()
            assertEquals(WidgetId.DEFAULT_ORDER, loaded.activeWidgetsOrder)
            assertEquals(HudPosition.TOP_CENTER, loaded.hudPosition)
        }
    }

    @Test
    fun `only a multiplayer connection to the target address counts as the target server`() {
        val client = joinServer()
        // Switching to singleplayer ends the target match despite the earlier join.
        client.connectSingleplayer()
        assertFalse(ServerUtil.isOnTargetServer())
        client.disconnect()
        // A player without a connection after disconnect is still not on the target server.
        client.field_1724 = class_746()
        assertFalse(ServerUtil.isOnTargetServer())
        joinServer(address = "play.example.org")
        assertFalse(ServerUtil.isOnTargetServer())
    }

    @Test
    fun `a source that throws yields no lines while the others still read`() {
        val client = joinServer("$ 12500")
        // Clearing field_1705 breaks the tab-list read, while the scoreboard, reached through the
        // world, still works.
        client.field_1705 = null
        val lines = DataSourceRegistry.collect(setOf(DataSourceType.SCOREBOARD, DataSourceType.TABLIST))
        // The failing source maps to an empty list rather than being left out of the map.
        assertEquals(mapOf(DataSourceType.SCOREBOARD to listOf("$ 12500"), DataSourceType.TABLIST to emptyList()), lines)
    }
}
