/*
 * Drives the config screen and the config file end to end. Each test starts from a saved default
 * config and opens the screen built by the "modmenu" entrypoint's factory. It then edits entries
 * by their row names and checks what reaches ModConfig, the file and the rendered frame. Saving
 * goes through the screen's save, so an error in any entry must block it and leave the live config
 * as it was. The preview test clicks the drawn "test gain money" label and reads positions from
 * the recorded draw calls.
 */
package wtf.xbx.donutstats

import com.terraformersmc.modmenu.api.ModMenuApi
import me.shedaniel.clothconfig2.api.ClothConfigScreen
import me.shedaniel.clothconfig2.api.FieldEntry
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_437
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import wtf.xbx.donutstats.config.HudPosition
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.config.widget.WidgetId

class ConfigJobsTest {
    /**
     * Writes and loads a default config before each test, so edits made in one test cannot leak
     * into the next.
     */
    @BeforeEach
    fun defaults() = resetConfig()

    /** Mod Menu's part: the screen from the mod's "modmenu" entrypoint, opened over the parent. */
    private fun openScreen(parent: class_437? = null): ClothConfigScreen {
        // single() fails the test unless exactly one "modmenu" entrypoint is registered.
        val api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java).single()
        // The cast fails unless the factory builds a ClothConfigScreen, whose entry lookup and
        // save the tests need.
        val screen = api.modConfigScreenFactory.create(parent) as ClothConfigScreen
        // Making it the client's current screen lets renderFrame draw it and click reach it.
        class_310.method_1551().setScreen(screen)
        return screen
    }

    @Test
    fun `the config file drops unknown widget ids and reads positions in any case`() {
        // "nope" is not a widget key and "top_right" is lower case, so this one file exercises
        // both lenient reads.
        configFile().writeText("""{"activeWidgetsOrder": ["kills", "nope", "money"], "hudPosition": "top_right"}""")
        val config = ModConfig.load()
        // The unknown id is dropped instead of failing the load, and the two known ids keep their
        // order.
        assertEquals(listOf(WidgetId.KILLS, WidgetId.MONEY), config.activeWidgetsOrder)
        assertEquals(HudPosition.TOP_RIGHT, config.hudPosition)
        ModConfig.save(config)
        // The regex allows any whitespace between the array items, so it checks only which ids
        // were kept and their order.
        assertTrue(configFile().readText().contains(Regex("\"activeWidgetsOrder\": \\[\\s*\"kills\",\\s*\"money\"\\s*]")))
    }

    @Test
    fun `saving the screen writes its values into the config and the file, then returns to the parent`() {
        // An anonymous screen gives a distinct parent object for the assertSame at the end.
        val parent = object : class_437(class_2561.method_43470("Parent")) {}
        val screen = openScreen(parent)
        // The default position is shown by its display name.
        assertTrue(class_310.method_1551().renderFrame().texts().contains("Top Center"))
        // Entries are looked up by their row label and edited as a user would; list cells hold
        // display names, not keys.
        screen.entry<FieldEntry<List<String>>>("Widget Order").setValue(listOf("Shards", "Money"))
        screen.entry<FieldEntry<HudPosition>>("HUD Position").setValue(HudPosition.TOP_RIGHT)
        assertTrue(screen.save())
        // The typed display names come back as WidgetId values in the live config.
        assertEquals(listOf(WidgetId.SHARDS, WidgetId.MONEY), ModConfig.getInstance().activeWidgetsOrder)
        // Reading the file again shows that saving also wrote it to disk.
        assertEquals(HudPosition.TOP_RIGHT, ModConfig.load().hudPosition)
        // A successful save closes the screen back onto the parent it was opened over.
        assertSame(parent, class_310.method_1551().screen)
    }

    @Test
    fun `an unknown widget or an out-of-bounds number blocks saving`() {
        val screen = openScreen()
        val order = screen.entry<FieldEntry<List<String>>>("Widget Order")
        order.setValue(listOf("Money", "xyz"))
        // When no name starts with the text, the error lists every valid display name.
        assertEquals("Unknown widget: \"xyz\". Valid: Money, Shards, Kills, Deaths, Playtime, Ping", order.error.get().string)
        order.setValue(listOf("sha"))
        // A partial name is still an error, but the hint narrows to the names it prefixes, case
        // aside: "sha" gives Shards only.
        assertEquals("Unknown widget: \"sha\". Valid: Shards", order.error.get().string)
        assertFalse(screen.save())
        order.setValue(listOf("Money"))
        // 100 lies outside this field's bounds, so its error alone blocks saving even though the
        // widget list is now valid.
        screen.entry<FieldEntry<Long>>("Popup Duration (ms)").setValue(100L)
        assertFalse(screen.save())
        // Neither refused save reached the live config, which still holds the default order.
        assertEquals(WidgetId.DEFAULT_ORDER, ModConfig.getInstance().activeWidgetsOrder)
    }

    @Test
    fun `the preview follows the edited order and colour, and test gain money pops +1,25K under Money`() {
        // Joins a non-target address with no sidebar lines, so "$ Money 12.5K" and "★ Shards 340"
        // below must be the preview's own sample values.
        val client = joinServer(address = "play.example.org")
        val screen = openScreen()
        screen.entry<FieldEntry<List<String>>>("Widget Order").setValue(listOf("Shards", "Money"))
        // 0x80112233 is an ARGB colour with alpha 0x80; toInt keeps its bits as a negative Int.
        screen.entry<FieldEntry<Int>>("Background Color").setValue(0x80112233.toInt())
        val before = client.renderFrame()
        val label = before.drawn.single { it.text == "test gain money" }
        // Clicks 1 px inside the label's top-left corner, so the click falls within its bounds.
        assertTrue(client.click(label.x1 + 1.0, label.y1 + 1.0))
        val frame = client.renderFrame()
        val money = frame.drawn.single { it.text == "$ Money 12.5K" }
        // The capsules that share Money's top y form one row, and it must follow the edited order,
        // Shards then Money.
        assertEquals(listOf("★ Shards 340", "$ Money 12.5K"), frame.drawn.filter { it.y1 == money.y1 }.map { it.text })
        // A fill in the edited colour shows that the preview uses the unsaved background colour.
        assertTrue(frame.drawn.any { it.kind == "fill" && it.argb == 0x80112233.toInt() })
        // 1250 formats as +1.25K through formatDelta, as RulesTest also checks.
        val popup = frame.drawn.single { it.text == "+1.25K" }
        // The popup must start below the Money capsule and stay within its horizontal span.
        assertTrue(popup.y1 > money.y2 && popup.x1 >= money.x1 && popup.x2 <= money.x2)
    }
}
