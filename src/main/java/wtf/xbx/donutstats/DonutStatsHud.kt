/*
 * Client entry point: loads the saved config first, then registers the stats HUD.
 */
package wtf.xbx.donutstats

import net.fabricmc.api.ClientModInitializer
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.hud.StatsHud

object DonutStatsHud : ClientModInitializer {
    override fun onInitializeClient() {
        ModConfig.load()
        StatsHud.register()
    }
}
