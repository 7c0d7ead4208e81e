/*
 * Three HUD anchor positions, each with a readable display label.
 */
package wtf.xbx.donutstats.config

enum class HudPosition(val display: String) {
    TOP_LEFT("Top Left"),
    TOP_CENTER("Top Center"),
    TOP_RIGHT("Top Right");
}
