/*
 * Holds the mod id, the server address that ServerUtil matches, and fixed HUD offsets.
 */
package wtf.xbx.donutstats.util

object ModConstants {
    const val MOD_ID = "donutstats-hud"
    const val TARGET_SERVER_ADDRESS = "donutsmp.net"

    const val BOSS_BAR_HUD_OFFSET = 20
    const val STATUS_EFFECT_HUD_OFFSET = 25
    const val TOAST_OFFSET = 25f
}
