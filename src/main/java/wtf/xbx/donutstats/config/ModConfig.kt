/*
 * Keeps the HUD settings in one mutable object and stores them as pretty-printed JSON in the
 * Fabric config directory. load() parses the file with the two custom adapters, uses defaults when
 * the file is missing, empty or unreadable, and installs the result as the shared instance
 * returned by getInstance(). save() only writes a config out and leaves the shared instance
 * unchanged.
 */
package wtf.xbx.donutstats.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import net.fabricmc.loader.api.FabricLoader
import wtf.xbx.donutstats.config.serialization.HudPositionAdapter
import wtf.xbx.donutstats.config.serialization.WidgetAdapter
import wtf.xbx.donutstats.config.widget.WidgetId

class ModConfig {
    var hudEnabled = true
    var hideVanillaScoreboard = false

    var bossBarOffset = true
    var potionEffectOffset = true
    var toastOffset = true

    /**
     * toMutableList gives each config its own list, so edits never reach the shared default order.
     */
    var activeWidgetsOrder: MutableList<WidgetId> = WidgetId.DEFAULT_ORDER.toMutableList()
    var hudBackgroundColor: Int = DEFAULT_BACKGROUND_COLOR
    var hudPosition: HudPosition = HudPosition.TOP_CENTER

    var deltaPopupDurationMs: Long = 1600L
    var deltaRiseDistance: Int = 20
    var deltaFlashDurationMs: Long = 350L
    var deltaAnimationEnabled = true

    companion object {
        /**
         * As a literal, 0x90000000 is larger than Int.MAX_VALUE, so it is a Long and needs
         * toInt(); the bits are kept, and the result is a negative Int.
         */
        const val DEFAULT_BACKGROUND_COLOR: Int = 0x90000000.toInt()

        private val configFile by lazy {
            FabricLoader.getInstance().configDir
                .resolve("donutstats-hud.json")
                .toFile()
        }

        private val gson: Gson by lazy {
            GsonBuilder()
                .setPrettyPrinting()
                .registerTypeAdapter(WidgetId::class.java, WidgetAdapter)
                .registerTypeAdapter(HudPosition::class.java, HudPositionAdapter)
                .create()
        }

        /**
         * Volatile so that a config swapped in by load() on one thread is seen by readers on other
         * threads.
         */
        @Volatile
        private var instance: ModConfig = ModConfig()

        @JvmStatic
        fun getInstance(): ModConfig = instance

        fun load(): ModConfig {
            val loaded = try {
                if (configFile.exists()) {
                    InputStreamReader(configFile.inputStream(), Charsets.UTF_8).use { reader ->
                        gson.fromJson(reader, ModConfig::class.java)
                    }?.also { config ->
                        // Unknown widget ids deserialize to null; drop them
                        config.activeWidgetsOrder =
                            config.activeWidgetsOrder.filterNotNull().toMutableList()
                    } ?: ModConfig()
                } else {
                    // On first run, the defaults are written so that a file exists for later
                    // loads; save swallows its own errors.
                    ModConfig().also { save(it) }
                }
            } catch (e: Exception) {
                // Any read or parse failure falls back to defaults and does not overwrite the
                // unreadable file.
                e.printStackTrace()
                ModConfig()
            }
            instance = loaded
            return loaded
        }

        fun save(config: ModConfig) {
            try {
                OutputStreamWriter(configFile.outputStream(), Charsets.UTF_8).use { writer ->
                    gson.toJson(config, writer)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
