/*
 * Common contract for the HUD's text sources: each call reads the current client state and returns
 * cleaned, non-empty text lines.
 */
package wtf.xbx.donutstats.hud.source

interface DataSource {
    fun extract(): List<String>
}
