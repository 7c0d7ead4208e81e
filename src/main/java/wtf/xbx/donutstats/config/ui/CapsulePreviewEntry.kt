/*
 * Shows a live HUD preview as a row in a Cloth Config list while storing no setting: the value is
 * a fixed placeholder, save does nothing and edits are never reported. The preview widget is built
 * on the first render with the colour and order entries it reads, then reused and moved to the
 * row's bounds each frame; until then there are no children, narratables or widget clicks.
 */
package wtf.xbx.donutstats.config.ui

import java.util.Optional

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry

import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_364
import net.minecraft.class_6379

/**
 * Cloth Config list entry that renders the HUD capsule and delta animations.
 * Updates live as colour and order change.
 */
class CapsulePreviewEntry(
    private val bgColorEntry: AbstractConfigListEntry<Int>,
    private val widgetOrderEntry: AbstractConfigListEntry<MutableList<String>>,
) : AbstractConfigListEntry<Any>(
    class_2561.method_43470("HUD Preview"),
    false,
) {

    companion object {
        private const val PREVIEW_HEIGHT = 70
        private val DUMMY = Any()
    }
    private var preview: CapsulePreviewWidget? = null

    override fun getValue(): Any = DUMMY
    override fun getDefaultValue(): Optional<Any> = Optional.empty()
    override fun save() {}
    override fun isEdited(): Boolean = false
    /**
     * The row is 78 px: the 70 px preview starts 4 px below the row top, leaving 4 px below it.
     */
    override fun getItemHeight(): Int = PREVIEW_HEIGHT + 8

    override fun render(
        graphics: class_332,
        index: Int,
        y: Int,
        x: Int,
        entryWidth: Int,
        entryHeight: Int,
        mouseX: Int,
        mouseY: Int,
        isHovered: Boolean,
        delta: Float,
    ) {
        super.render(graphics, index, y, x, entryWidth, entryHeight, mouseX, mouseY, isHovered, delta)
        // Reuse the existing widget and move it to the entry's current bounds
        val p = preview?.also {
            it.method_46421(x)
            it.method_46419(y + 4)
            it.method_25358(entryWidth)
            it.method_53533(PREVIEW_HEIGHT)
        } ?: CapsulePreviewWidget(
            x, y + 4, entryWidth, PREVIEW_HEIGHT, bgColorEntry, widgetOrderEntry
        ).also { preview = it }
        p.method_25394(graphics, mouseX, mouseY, delta)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        // Elvis binds tighter than ||, so the default handler runs only when the widget is missing
        // or ignores the click.
        return preview?.method_25402(click, doubled) ?: false || super.method_25402(click, doubled)
    }

    override fun method_25396(): List<class_364> = preview?.let { listOf(it) } ?: emptyList()
    override fun narratables(): List<class_6379> = preview?.let { listOf(it) } ?: emptyList()
}
