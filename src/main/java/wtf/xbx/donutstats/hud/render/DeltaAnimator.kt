package wtf.xbx.donutstats.hud.render

import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.util.NumberFormatter

/**
 * Manages floating delta popups that fly away from the
 * money capsule when the balance changes.
 *
 * Call [onMoneyUpdate] whenever the balance delta is non-zero.
 * Call [render] every HUD frame — it renders all active popups and prunes
 * finished ones.
 *
 * Timing is driven by [ModConfig.deltaPopupDurationMs] and [ModConfig.deltaRiseDistance],
 * read fresh on every frame.
 */
object DeltaAnimator {

    // ── Internal state ────────────────────────────────────────────────────────

    private data class DeltaPopup(
        val delta:          Double,
        val isGain:         Boolean,
        val spawnMs:        Long,
        val capsuleCenterX: Int,
        val capsuleBottomY: Int
    )

    private val activePopups = mutableListOf<DeltaPopup>()

    var flashStartMs:  Long = 0L
        private set
    var flashIsGain:   Boolean = true
        private set

    // ── Public API ────────────────────────────────────────────────────────────

    /**
     * Queue a new popup and start the capsule flash.
     * Ignored when the delta is zero or the animation is disabled.
     */
    fun onMoneyUpdate(delta: Double, capsuleCenterX: Int, capsuleBottomY: Int) {
        // A zero delta neither queues a popup nor restarts the flash.
        if (delta == 0.0) return
        val cfg = ModConfig.getInstance()
        if (!cfg.deltaAnimationEnabled) return

        val now = System.currentTimeMillis()
        activePopups += DeltaPopup(delta, delta > 0, now, capsuleCenterX, capsuleBottomY)

        flashStartMs = now
        flashIsGain  = delta > 0
    }

    /**
     * Manually spawns a test popup with a fixed gain or loss amount.
     */
    fun spawnTestPopup(capsuleCenterX: Int, capsuleBottomY: Int, isGain: Boolean) {
        val now = System.currentTimeMillis()
        // The test path skips the deltaAnimationEnabled check, but render clears the list when
        // animation is off.
        val amount = if (isGain) 1250.0 else -500.0
        activePopups += DeltaPopup(amount, isGain, now, capsuleCenterX, capsuleBottomY)
        
        flashStartMs = now
        flashIsGain  = isGain
    }

    /** Render all active popups, dropping those older than the configured duration. */
    fun render(ctx: class_332) {
        val cfg = ModConfig.getInstance()
        if (!cfg.deltaAnimationEnabled) {
            activePopups.clear()
            return
        }

        val durationMs = cfg.deltaPopupDurationMs
        val riseDist   = cfg.deltaRiseDistance

        val now = System.currentTimeMillis()
        val renderer: class_327 = class_310.method_1551().field_1772

        // Pruning before the loop keeps linearT below 1. With a duration of zero or less it
        // empties the list, so the division below is never reached unless the clock steps back.
        activePopups.removeAll { now - it.spawnMs >= durationMs }

        for (popup in activePopups) {
            // Linear progress 0f..1f
            val linearT = (now - popup.spawnMs).toFloat() / durationMs.toFloat()
            // Ease-out quadratic for position (starts fast, decelerates rising)
            val easeT = 1f - (1f - linearT) * (1f - linearT)

            // Vertical rise driven by config distance
            val yOffset = (easeT * riseDist).toInt()

            // Alpha fade: stays opaque for first 40%, then linearly fades out
            val alphaF = if (linearT < 0.4f) 1.0f else 1.0f - ((linearT - 0.4f) / 0.6f)
            // Past 40% alpha falls linearly: linearT 0.7 gives alphaF 0.5 and alpha 127.
            val alpha  = (alphaF.coerceIn(0f, 1f) * 255).toInt()

            // Pop-in: grow from 0.7 to 1.1 over the first 10%, settle back to 1.0 by 15%
            val effectiveScale = if (linearT < 0.1f) {
                // Scale at linearT 0.05 is 0.9, reaching 1.1 at 0.1; at 0.125 it is 1.05.
                0.7f + linearT / 0.1f * 0.4f
            } else if (linearT < 0.15f) {
                1.1f - (linearT - 0.1f) / 0.05f * 0.1f
            } else {
                1.0f
            }

            val text   = NumberFormatter.formatDelta(popup.delta)
            val textW  = renderer.method_1727(text)

            // Green/red tinted color
            val baseRgb = if (popup.isGain) 0x00DD55 else 0xFF4433
            // alpha shl 24 puts alpha in the top byte; at 255 the Int is negative, which is still
            // valid ARGB.
            val color   = (alpha shl 24) or baseRgb

            val drawX = popup.capsuleCenterX - textW / 2
            val drawY = popup.capsuleBottomY + 4 + yOffset

            // Scaling is pivoted on (capsuleCenterX, drawY), so the popup's top edge stays at
            // drawY while it grows or shrinks.
            ctx.method_51448().pushMatrix()
            ctx.method_51448().translate(popup.capsuleCenterX.toFloat(), drawY.toFloat())
            ctx.method_51448().scale(effectiveScale, effectiveScale)
            ctx.method_51448().translate(-popup.capsuleCenterX.toFloat(), -drawY.toFloat())

            // Draw with shadow
            ctx.method_51433(renderer, text, drawX, drawY, color, true)

            ctx.method_51448().popMatrix()
        }
    }

    /**
     * Blend [bgColor] toward a green/red flash tint proportional to how recently
     * the balance changed.  Fades out at the rate of [ModConfig.deltaFlashDurationMs].
     */
    fun getCapsuleFlashColor(bgColor: Int): Int {
        val cfg = ModConfig.getInstance()
        if (!cfg.deltaAnimationEnabled) return bgColor

        // flashStartMs starts at 0, so elapsed is huge and no flash shows until the first update.
        val elapsed = System.currentTimeMillis() - flashStartMs
        if (elapsed >= cfg.deltaFlashDurationMs) return bgColor

        val t           = elapsed.toFloat() / cfg.deltaFlashDurationMs.toFloat()
        val intensity   = 1f - t                          // 1.0 → 0.0
        val flashRgb    = if (flashIsGain) 0x3CB030 else 0xC03020  // soft green / soft red
        // 144 of 255 is about 56%; at full intensity blendColors returns this colour itself, alpha
        // included.
        val flashAlpha  = (intensity * 144).toInt() shl 24  // 56% max blend opacity

        return blendColors(bgColor, flashRgb or flashAlpha, intensity)
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private fun blendColors(colorA: Int, colorB: Int, t: Float): Int {
        // This is an integer channel lerp truncated toward zero: a 0 to b 144 at t 0.5 gives 72.
        fun chan(a: Int, b: Int) = (a + ((b - a) * t).toInt()).coerceIn(0, 255)
        val a = chan(colorA shr 24 and 0xFF, colorB shr 24 and 0xFF)
        val r = chan(colorA shr 16 and 0xFF, colorB shr 16 and 0xFF)
        val g = chan(colorA shr 8  and 0xFF, colorB shr 8  and 0xFF)
        val b = chan(colorA        and 0xFF, colorB        and 0xFF)
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }
}
