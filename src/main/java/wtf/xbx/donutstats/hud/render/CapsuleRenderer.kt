package wtf.xbx.donutstats.hud.render

import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import wtf.xbx.donutstats.config.widget.WidgetId

/**
 * Renders horizontal capsule cards for each widget line.
 *
 * Each capsule is [text width + PADDING_X × 2] wide and CAPSULE_H tall.
 * Capsules are spaced by [SPACING] pixels.
 *
 * [render] returns the [MoneyCapsuleCoords] of the money capsule (if any) so that
 * [DeltaAnimator] can position its popup anchored to it.
 */
object CapsuleRenderer {

    const val PADDING_X  = 6
    const val PADDING_Y  = 3
    const val SPACING    = 4
    const val CAPSULE_H  = 14

    data class MoneyCapsuleCoords(val centerX: Int, val bottomY: Int)

    /**
     * Draw capsules left-to-right starting at [startX], at vertical offset [originY].
     *
     * @param lines  ordered list of (WidgetId, pre-built Text) to render
     * @param bgColor ARGB background colour shared by all capsules
     * @return coords of the money capsule (or null if money widget absent)
     */
    fun render(
        ctx: class_332,
        renderer: class_327,
        lines: List<Pair<WidgetId, class_2561>>,
        bgColor: Int,
        startX: Int,
        originY: Int
    ): MoneyCapsuleCoords? {
        var x = startX
        var moneyCoords: MoneyCapsuleCoords? = null

        for ((id, text) in lines) {
            val textW    = renderer.method_27525(text)
            val capsuleW = textW + PADDING_X * 2

            // Background with slight corner insets for rounded look on flat rects
            val actualBgColor = if (id == WidgetId.MONEY) DeltaAnimator.getCapsuleFlashColor(bgColor) else bgColor
            // The body skips the outer column on each side and the two side strips skip the top
            // and bottom rows, so the four corner pixels stay empty.
            ctx.method_25294(x + 1, originY,                   x + capsuleW - 1, originY + CAPSULE_H,     actualBgColor)
            ctx.method_25294(x,     originY + 1,               x + 1,            originY + CAPSULE_H - 1, actualBgColor)
            ctx.method_25294(x + capsuleW - 1, originY + 1,   x + capsuleW,     originY + CAPSULE_H - 1, actualBgColor)

            // Text
            ctx.method_51439(renderer, text, x + PADDING_X, originY + PADDING_Y, 0xFFFFFFFF.toInt(), true)

            // With more than one MONEY entry, the last one's coordinates are returned.
            if (id == WidgetId.MONEY) {
                moneyCoords = MoneyCapsuleCoords(
                    centerX = x + capsuleW / 2,
                    bottomY = originY + CAPSULE_H
                )
            }

            x += capsuleW + SPACING
        }

        return moneyCoords
    }

    /** Measures the total pixel width that [render] will consume. */
    fun totalWidth(renderer: class_327, lines: List<Pair<WidgetId, class_2561>>): Int {
        if (lines.isEmpty()) return 0
        // This must match how far render advances x, minus the trailing SPACING after the last
        // capsule. Texts 20 and 30 wide give 32 + 42 + 4 = 78.
        return lines.sumOf { (_, text) -> renderer.method_27525(text) + PADDING_X * 2 } +
               SPACING * (lines.size - 1)
    }
}
