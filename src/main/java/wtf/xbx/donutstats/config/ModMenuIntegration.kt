/*
 * Lets Mod Menu open this mod's settings, building a ConfigScreen from the parent screen it is
 * given.
 */
package wtf.xbx.donutstats.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import wtf.xbx.donutstats.config.ui.ConfigScreen

class ModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*> =
        ConfigScreenFactory { parent -> ConfigScreen.create(parent) }
}
