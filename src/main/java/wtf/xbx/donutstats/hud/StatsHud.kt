/*
 * Draws the stats HUD after the hotbar on each render call, returning early when the HUD is
 * disabled or the client and server checks fail. Otherwise it collects the widget lines, places
 * them at the configured top position and renders the capsules. It keeps the last money value
 * between calls, so a change starts a floating delta below the money capsule, and then draws any
 * running delta animations.
 */
package wtf.xbx.donutstats.hud

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements
import net.minecraft.class_2960
import net.minecraft.class_310
import net.minecraft.class_332
import wtf.xbx.donutstats.config.HudPosition
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.hud.parser.HudDataCollector
import wtf.xbx.donutstats.hud.render.CapsuleRenderer
import wtf.xbx.donutstats.hud.render.DeltaAnimator
import wtf.xbx.donutstats.util.ModConstants
import wtf.xbx.donutstats.util.ServerUtil

object StatsHud {

    private val HUD_ELEMENT_ID: class_2960 =
        class_2960.method_60655(ModConstants.MOD_ID, "stats_elements")

    private const val ORIGIN_Y = 6
    private const val MARGIN_X = 8

    /**
     * Holds the money value from the previous call and stays null until one is parsed. It is reset
     * when a collection has no money, so the next value starts fresh without a delta.
     */
    private var lastMoneyValue: Double? = null

    fun register() {
        HudElementRegistry.attachElementAfter(VanillaHudElements.HOTBAR, HUD_ELEMENT_ID) { ctx, _ ->
            render(ctx)
        }
    }

    private fun render(ctx: class_332) {
        val client = class_310.method_1551()
        val config = ModConfig.getInstance()
        if (!config.hudEnabled) return
        // Only draw in multiplayer with a player present
        if (client.field_1724 == null || client.method_1496()) return
        if (!ServerUtil.isOnTargetServer()) return

        val result = HudDataCollector.collect()
        if (result.lines.isEmpty()) return
        val font = client.field_1772
        val screenW = client.method_22683().method_4486()
        val totalWidth = CapsuleRenderer.totalWidth(font, result.lines)
        // With a screen 400 wide and a total width of 120, TOP_CENTER gives 140 and TOP_RIGHT
        // gives 400 - 120 - 8 = 272.
        val originX = when (config.hudPosition) {
            HudPosition.TOP_LEFT -> MARGIN_X
            HudPosition.TOP_CENTER -> (screenW - totalWidth) / 2
            HudPosition.TOP_RIGHT -> screenW - totalWidth - MARGIN_X
        }

        val moneyCoords = CapsuleRenderer.render(
            ctx, font, result.lines,
            config.hudBackgroundColor, originX, ORIGIN_Y
        )

        val newMoney = result.moneyValue
        // If money is parsed but its capsule coordinates are null, lastMoneyValue is left
        // unchanged, so a later delta is measured against the last stored value.
        if (newMoney != null && moneyCoords != null) {
            lastMoneyValue?.let { prev ->
                if (prev != newMoney) {
                    DeltaAnimator.onMoneyUpdate(newMoney - prev, moneyCoords.centerX, moneyCoords.bottomY)
                }
            }
            lastMoneyValue = newMoney
        } else if (newMoney == null) {
            lastMoneyValue = null
        }

        DeltaAnimator.render(ctx)
    }

}
