/*
 * Checks the in-game HUD on a simulated client. Sidebar lines passed to joinServer feed the stat
 * capsules, and each test reads the recorded draw calls of one rendered frame. Every test starts
 * from a saved default config, and resetConfig's block changes only the fields that test needs.
 * The target-server checks compare the default address with another one. The shifted helper
 * measures where boss bars, status effects and toasts land with and without the HUD's offsets.
 */
package wtf.xbx.donutstats

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import wtf.xbx.donutstats.config.HudPosition
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.config.widget.WidgetId

class HudJobsTest {
    @BeforeEach
    fun defaults() = resetConfig()

    @Test
    fun `start runs the client entrypoint of fabric mod json, which writes the default config and attaches the HUD`() {
        // Joining first brings up the client; deleting the file afterwards makes the entrypoint's
        // write of the default config observable.
        joinServer()
        configFile().delete()
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java)
            .forEach { it.onInitializeClient() }
        assertTrue(configFile().readText().contains("\"hudPosition\": \"TOP_CENTER\""))
        // "$ 12500" shows as 12.5K, and §l, Minecraft's bold formatting code, marks the Money
        // capsule.
        assertEquals(listOf("§l$ Money 12.5K"), joinServer("$ 12500").renderFrame().capsules().map { it.text })
    }

    @Test
    fun `stat capsules follow the configured order, colour and position, only on the target server`() {
        resetConfig {
            // PING, SHARDS, MONEY: the capsules must follow this list, not the order of the
            // sidebar lines.
            activeWidgetsOrder = mutableListOf(WidgetId.PING, WidgetId.SHARDS, WidgetId.MONEY)
            hudPosition = HudPosition.TOP_LEFT
            hudBackgroundColor = 0x80112233.toInt()
        }
        val client = joinServer("$ 12500", "★ 340", "🗡 7")
        // Ping comes from the "Ping: 34 ms" line of the tab-list footer, not from the sidebar.
        client.field_1705.method_1750().setFooter(class_2561.method_43470("Online: 12\nPing: 34 ms"))
        val frame = client.renderFrame()
        // Ping shows as a bare "34ms", and the 🗡 line draws nothing because KILLS is not in the
        // active list.
        assertEquals(listOf("34ms", "★ Shards 340", "§l$ Money 12.5K"), frame.capsules().map { it.text })
        // At TOP_LEFT the first capsule's text starts near the left edge, at x 14.
        assertEquals(8 + 6, frame.capsules()[0].x1)
        // The first draw call is the background fill, in the configured colour.
        assertEquals(0x80112233.toInt(), frame.drawn[0].argb)
        // The Shards capsule is drawn as three coloured parts: icon and value in 0xA503FC, label
        // in white.
        assertEquals(listOf(class_332.Part("★ ", 0xA503FC), class_332.Part("Shards ", 0xFFFFFF), class_332.Part("340", 0xA503FC)),
            frame.capsules()[1].parts)
        // On another address no capsule is drawn at all.
        assertEquals(emptyList<Any>(), joinServer("$ 12500", address = "play.example.org").renderFrame().capsules())
    }

    @Test
    fun `a money change pops up its delta under the money capsule and flashes it, unless the animation is off`() {
        val client = joinServer("$ 1000")
        // A first frame sees 1000, so the next change has a starting value.
        client.renderFrame()
        // Rewriting sidebar entry #0 moves money from 1000 to 1250, a delta of +250.
        client.field_1687!!.method_8428().addSidebarLine("#0", "$ 1250", 0)
        val frame = client.renderFrame()
        // The +250 popup must start at y 24 (6 + 14 + 4) or further down, beneath the capsule row.
        assertTrue(frame.drawn.single { it.text == "+250" }.y1 >= 6 + 14 + 4)
        // While the change flashes, the background differs from the default colour.
        assertNotEquals(ModConfig.DEFAULT_BACKGROUND_COLOR, frame.drawn[0].argb)

        // Keeps the same client and sidebar and resets only the config, now with the animation
        // off.
        resetConfig { deltaAnimationEnabled = false }
        client.field_1687!!.method_8428().addSidebarLine("#0", "$ 900", 0)
        val still = client.renderFrame()
        // A drop to 900 would give a signed delta, but with the animation off no popup text and no
        // flash appear.
        assertTrue(still.texts().none { it.startsWith("+") || it.startsWith("-") })
        assertEquals(ModConfig.DEFAULT_BACKGROUND_COLOR, still.drawn[0].argb)
    }

    @Test
    fun `the vanilla sidebar is hidden on the target server when asked`() {
        resetConfig { hideVanillaScoreboard = true }
        assertFalse(joinServer("$ 12500").renderFrame().texts().contains("Sidebar"))
        // On another address the sidebar stays visible even with hiding switched on.
        assertTrue(joinServer("$ 12500", address = "play.example.org").renderFrame().texts().contains("Sidebar"))
    }

    /** The y of each drawn text, boss bar "Boss", status effect "Speed" and toast "Toast", on that server. */
    private fun shifted(address: String = "play.donutsmp.net"): List<Int> {
        // Each call joins again and adds one boss bar, one effect and one toast, then returns
        // their y in that order.
        val client = joinServer(address = address)
        client.field_1705.bossBars.bars.add("Boss")
        client.field_1705.effects.add("Speed")
        client.toasts.toasts.add("Toast")
        val frame = client.renderFrame()
        return listOf("Boss", "Speed", "Toast").map { name -> frame.drawn.single { it.text == name }.y1 }
    }

    @Test
    fun `boss bars move down by 20 at top centre on the target server`() {
        // Off target all three keep their unshifted y: Boss 3, Speed 9, Toast 12.
        assertEquals(listOf(3, 9, 12), shifted("play.example.org"))
        // On target at the default TOP_CENTER only the boss bar moves: 3 + 20 = 23.
        assertEquals(listOf(23, 9, 12), shifted())
    }

    @Test
    fun `status effects and toasts move down by 25 at top right on the target server`() {
        resetConfig { hudPosition = HudPosition.TOP_RIGHT }
        // At TOP_RIGHT effects move 9 + 25 = 34 and toasts 12 + 25 = 37, while the boss bar stays
        // at 3.
        assertEquals(listOf(3, 34, 37), shifted())
    }

    @Test
    fun `the shifts stay off with their toggles off or the mod disabled`() {
        // With both right-side toggles off, effects and toasts stay at 9 and 12.
        resetConfig { hudPosition = HudPosition.TOP_RIGHT; potionEffectOffset = false; toastOffset = false }
        assertEquals(listOf(3, 9, 12), shifted())
        // At the default centre position with the boss bar toggle off, Boss stays at 3.
        resetConfig { bossBarOffset = false }
        assertEquals(listOf(3, 9, 12), shifted())
        // hudEnabled false outweighs the other settings: no shifts, and the vanilla sidebar stays
        // although hiding was asked for.
        resetConfig { hudEnabled = false; hudPosition = HudPosition.TOP_RIGHT; hideVanillaScoreboard = true }
        assertEquals(listOf(3, 9, 12), shifted())
        assertTrue(joinServer("$ 12500").renderFrame().texts().contains("Sidebar"))
    }
}
