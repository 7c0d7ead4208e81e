/*
 * Draws the HUD capsule strip from sample data and turns clicks on two coloured labels into test
 * delta popups. Rendering and popup placement re-read the order entry each time, keeping only ids
 * WidgetId recognises that also have a sample line, so the preview follows unsaved edits. The
 * strip is centred horizontally and placed within a 36 px band at the widget's top, with the
 * labels on a row near the bottom. The click handler and spawnTestPopup repeat the render's layout
 * arithmetic rather than sharing it, so a layout change must be made in all three places.
 */
package wtf.xbx.donutstats.config.ui

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry

import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332
import net.minecraft.class_339
import net.minecraft.class_6381
import net.minecraft.class_6382

import wtf.xbx.donutstats.config.widget.WidgetId
import wtf.xbx.donutstats.hud.render.CapsuleRenderer
import wtf.xbx.donutstats.hud.render.DeltaAnimator
import wtf.xbx.donutstats.hud.widget.SampleWidgetData

/**
 * Interactive preview that renders the real HUD capsule layout and lets
 * the user test delta animations by clicking the preview labels.
 */
class CapsulePreviewWidget(
    x: Int, y: Int, width: Int, height: Int,
    private val bgColorEntry: AbstractConfigListEntry<Int>,
    private val widgetOrderEntry: AbstractConfigListEntry<MutableList<String>>,
) : class_339(x, y, width, height, class_2561.method_43470("HUD Preview")) {

    /**
     * Height of the top band the capsule is centred in; a CAPSULE_H of 16 would place it 10 px
     * below the widget top.
     */
    private val capsuleAreaHeight = 36
    private val gainText = "test gain money"
    private val lossText = "test loss money"

    override fun method_48579(
        graphics: class_332,
        mouseX: Int,
        mouseY: Int,
        delta: Float,
    ) {
        val mc = class_310.method_1551()
        val renderer = mc.field_1772
        val bgColor = bgColorEntry.value
        val order = widgetOrderEntry.value.mapNotNull { WidgetId.fromInput(it) }
        val lines = order.mapNotNull { id -> SampleWidgetData.lines[id]?.let { id to it } }

        val centerY = method_46427() + (capsuleAreaHeight - CapsuleRenderer.CAPSULE_H) / 2

        // Translucent backdrop behind the preview area
        graphics.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0x55000000)

        if (lines.isNotEmpty()) {
            val totalWidth = CapsuleRenderer.totalWidth(renderer, lines)
            // Centres the strip: a 200 px wide widget and a 120 px strip give x + 40; a strip
            // wider than the widget starts left of x.
            val startX = method_46426() + (field_22758 - totalWidth) / 2

            CapsuleRenderer.render(graphics, renderer, lines, bgColor, startX, centerY)
            // Popups are drawn only while there is a strip, so with no lines they stay hidden.
            DeltaAnimator.render(graphics)
        }

        // Clickable labels at bottom
        val labelY = method_46427() + field_22759 - 10
        val previewLabel = "preview"
        graphics.method_51433(renderer, previewLabel, method_46426() + 4, labelY, 0x66FFFFFF, false)

        val labelsX = method_46426() + 4 + renderer.method_1727(previewLabel) + 6
        graphics.method_51433(renderer, gainText, labelsX, labelY, 0xFF55FF55.toInt(), false)
        graphics.method_51433(renderer, lossText, labelsX + renderer.method_1727(gainText) + 4, labelY, 0xFFFF5555.toInt(), false)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        val mc = class_310.method_1551()
        val renderer = mc.field_1772
        val mouseX = click.comp_4798()
        val mouseY = click.comp_4799()

        val labelY = method_46427() + field_22759 - 10
        val labelsX = method_46426() + 4 + renderer.method_1727("preview") + 6
        val gainWidth = renderer.method_1727(gainText)
        val lossWidth = renderer.method_1727(lossText)

        // The hit row is 9 px tall with inclusive edges, and both label spans use the same offsets
        // as the render.
        if (mouseY >= labelY && mouseY <= labelY + 9) {
            if (mouseX >= labelsX && mouseX <= labelsX + gainWidth) {
                spawnTestPopup(isGain = true)
                return true
            }
            val lossX = labelsX + gainWidth + 4
            if (mouseX >= lossX && mouseX <= lossX + lossWidth) {
                spawnTestPopup(isGain = false)
                return true
            }
        }

        return super.method_25402(click, doubled)
    }

    override fun method_47399(builder: class_6382) {
        builder.method_37034(class_6381.field_33788, class_2561.method_43470("HUD capsule preview"))
    }

    private fun spawnTestPopup(isGain: Boolean) {
        val mc = class_310.method_1551()
        val renderer = mc.field_1772
        val order = widgetOrderEntry.value.mapNotNull { WidgetId.fromInput(it) }
        val lines = order.mapNotNull { id -> SampleWidgetData.lines[id]?.let { id to it } }

        if (lines.isEmpty()) return

        val totalWidth = CapsuleRenderer.totalWidth(renderer, lines)
        val startX = method_46426() + (field_22758 - totalWidth) / 2
        val centerY = method_46427() + (capsuleAreaHeight - CapsuleRenderer.CAPSULE_H) / 2

        var px = startX
        for ((id, text) in lines) {
            // The popup lands on the money segment only while this width, the text plus PADDING_X
            // on each side, and SPACING match what CapsuleRenderer draws.
            val segWidth = renderer.method_27525(text) + CapsuleRenderer.PADDING_X * 2
            if (id == WidgetId.MONEY) {
                DeltaAnimator.spawnTestPopup(px + segWidth / 2, centerY + CapsuleRenderer.CAPSULE_H, isGain = isGain)
                // Stops at the first MONEY entry; without one no popup is spawned.
                return
            }
            px += segWidth + CapsuleRenderer.SPACING
        }
    }
}
