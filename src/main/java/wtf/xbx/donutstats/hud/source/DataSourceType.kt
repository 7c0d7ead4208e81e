/*
 * Names the two origins a widget can read its lines from.
 */
package wtf.xbx.donutstats.hud.source

enum class DataSourceType {
    SCOREBOARD,
    TABLIST
}
