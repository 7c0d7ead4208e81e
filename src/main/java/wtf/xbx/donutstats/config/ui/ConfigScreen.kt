/*
 * Builds the Cloth Config settings screen for the HUD from the shared ModConfig instance. Each
 * entry starts from a current config value and writes back through its save consumer, and the
 * saving runnable then persists that same object. create fills one category in this order: a live
 * preview, the master toggle, the position selector, background color and widget order, then two
 * subcategories for vanilla overlay shifts and the money delta animation. The color and widget
 * order entries are built first so the same objects can feed the preview and then appear as
 * fields.
 */
package wtf.xbx.donutstats.config.ui

import java.util.Optional

import me.shedaniel.clothconfig2.api.ConfigBuilder

import net.minecraft.class_2561
import net.minecraft.class_437

import wtf.xbx.donutstats.config.HudPosition
import wtf.xbx.donutstats.config.ModConfig
import wtf.xbx.donutstats.config.widget.WidgetId

object ConfigScreen {
    
    /**
     * parent is the screen to return to and may be null; the result is the finished Cloth screen.
     */
    fun create(parent: class_437?): class_437 {
        // Fetched once, so the saving runnable and every save consumer share this one object; the
        // runnable saves whatever the consumers wrote into it.
        val config = ModConfig.getInstance()
        val builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(class_2561.method_43470("DonutStats HUD Options"))
            .setSavingRunnable { ModConfig.save(config) }
        
        val entry = builder.entryBuilder()
        val category = builder.getOrCreateCategory(class_2561.method_43470("HUD Configurations"))
        
        // Alpha mode lets the picked value carry an alpha channel, which the default and stored
        // value must also hold as ARGB.
        val bgColorEntry = entry
            .startColorField(class_2561.method_43470("Background Color"), config.hudBackgroundColor)
            .setDefaultValue(ModConfig.DEFAULT_BACKGROUND_COLOR)
            .setAlphaMode(true)
            .setTooltip(class_2561.method_43470("ARGB color for the capsule background. Includes alpha."))
            .setSaveConsumer {
               config.hudBackgroundColor = it
            }
            .build()
            
        // The list is edited as display strings but stored as WidgetId values; on save each string
        // goes back through fromInput, and mapNotNull drops any that resolve to null.
        val widgetOrderEntry = entry.startStrList(
            class_2561.method_43470("Widget Order"),
            config.activeWidgetsOrder.map { it.display }.toMutableList()
        )
            .setDefaultValue(WidgetId.DEFAULT_ORDER.map { it.display })
            .setTooltip(
                class_2561.method_43470("Order of HUD widgets (by name or key).\n"),
                class_2561.method_43470("Valid widgets: ${WidgetId.entries.joinToString(", ") { it.display }}")
            )
            .setCellErrorSupplier { input ->
                if (WidgetId.fromInput(input) != null) return@setCellErrorSupplier Optional.empty()
                // Only the input is lowercased, so the key check matches only when the key itself
                // contains the lowercased text; a display name matches in any case.
                val query = input.lowercase()
                val suggestions = WidgetId.entries.filter {
                    it.display.lowercase().contains(query) || it.key.contains(query)
                }
                // When nothing matches, for example input that is in no name or key, the message
                // lists every widget's display name instead of an empty list.
                val suggestionList = suggestions
                    .takeIf { it.isNotEmpty() }
                    ?.joinToString(", ") { it.display }
                    ?: WidgetId.entries.joinToString(", ") { it.display }
                // A present Optional marks the cell invalid and shows this text, while the empty
                // Optional above accepts any input that fromInput resolves.
                Optional.of(class_2561.method_43470("Unknown widget: \"$input\". Valid: $suggestionList"))
            }
            .setSaveConsumer { list ->
                config.activeWidgetsOrder = list.mapNotNull { WidgetId.fromInput(it) }.toMutableList()
            }
            .build()

        // Live preview at the top
        category.addEntry(
            CapsulePreviewEntry(
                bgColorEntry,
                widgetOrderEntry
            )
        )
        
        // Defaults to on and writes straight into hudEnabled on save.
        category.addEntry(
            entry
                .startBooleanToggle(class_2561.method_43470("Enable Mod"), config.hudEnabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Master switch for the HUD."))
                .setSaveConsumer { config.hudEnabled = it }
                .build()
        )

        // Offers every HudPosition constant, shows each by its display text, and resets to
        // TOP_CENTER.
        category.addEntry(
            entry
                .startSelector(class_2561.method_43470("HUD Position"), HudPosition.entries.toTypedArray(), config.hudPosition)
                .setDefaultValue(HudPosition.TOP_CENTER)
                .setTooltip(class_2561.method_43470("Where on screen the stats HUD is anchored."))
                .setNameProvider { position -> class_2561.method_43470(position?.display) }
                .setSaveConsumer { config.hudPosition = it }
                .build()
        )
        
        // These are the same entry objects handed to the preview above, so the preview and the
        // visible fields share one state.
        category.addEntry(bgColorEntry)
        category.addEntry(widgetOrderEntry)

        // Subcategory entries gather in this builder and become one collapsible entry only when it
        // is built and added.
        val vanillaPatches = entry
            .startSubCategory(class_2561.method_43470("Vanilla Patches"))

        vanillaPatches.add(
            entry
                .startBooleanToggle(class_2561.method_43470("Hide Vanilla Scoreboard"), config.hideVanillaScoreboard)
                .setDefaultValue(false)
                .setTooltip(class_2561.method_43470("Removes the vanilla sidebar scoreboard."))
                .setSaveConsumer { config.hideVanillaScoreboard = it }
                .build()
        )

        // This screen saves the flag whatever position is chosen; the tooltip states the position
        // it applies to.
        vanillaPatches.add(
            entry
                .startBooleanToggle(class_2561.method_43470("Shift Bossbar"), config.bossBarOffset)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Moves the bossbar down to avoid overlap. Only active when position is Top Center."))
                .setSaveConsumer { config.bossBarOffset = it }
                .build()
        )

        // Stored in potionEffectOffset as is, with no link to the position selector here.
        vanillaPatches.add(
            entry
                .startBooleanToggle(class_2561.method_43470("Shift Potion Effects"), config.potionEffectOffset)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Moves the potion effect icons down to avoid overlap. Only active when position is Top Right."))
                .setSaveConsumer { config.potionEffectOffset = it }
                .build()
        )

        // Defaults to on, like the other two shift toggles.
        vanillaPatches.add(
            entry
                .startBooleanToggle(class_2561.method_43470("Shift Toasts"), config.toastOffset)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Moves achievement/advancement toasts down to avoid overlap. Only active when position is Top Right."))
                .setSaveConsumer { config.toastOffset = it }
                .build()
        )

        // The built subcategory goes in after the widget order field.
        category.addEntry(vanillaPatches.build())

        val moneyDelta = entry
            .startSubCategory(class_2561.method_43470("Money Delta Animation"))

        // Defaults to on and turns the popups and capsule flash on or off together.
        moneyDelta.add(
            entry
                .startBooleanToggle(class_2561.method_43470("Enable Animation"), config.deltaAnimationEnabled)
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show +/- popups and capsule flash when money changes."))
                .setSaveConsumer { config.deltaAnimationEnabled = it }
                .build()
        )

        // The field keeps values from 400 to 5000 ms, so the 1600 ms default lies inside that
        // range.
        moneyDelta.add(
            entry
                .startLongField(class_2561.method_43470("Popup Duration (ms)"), config.deltaPopupDurationMs)
                .setDefaultValue(1600L)
                .setMin(400L)
                .setMax(5000L)
                .setTooltip(class_2561.method_43470("How long the delta popup stays visible (milliseconds)."))
                .setSaveConsumer { config.deltaPopupDurationMs = it }
                .build()
        )

        // The field keeps values from 5 to 60 pixels, with a default of 20.
        moneyDelta.add(
            entry
                .startIntField(class_2561.method_43470("Rise Distance (px)"), config.deltaRiseDistance)
                .setDefaultValue(20)
                .setMin(5)
                .setMax(60)
                .setTooltip(class_2561.method_43470("How many pixels the popup travels downward while fading."))
                .setSaveConsumer { config.deltaRiseDistance = it }
                .build()
        )

        // The field keeps values from 50 to 1000 ms, with a default of 350, well below the popup's
        // own default duration.
        moneyDelta.add(
            entry
                .startLongField(class_2561.method_43470("Flash Duration (ms)"), config.deltaFlashDurationMs)
                .setDefaultValue(350L)
                .setMin(50L)
                .setMax(1000L)
                .setTooltip(class_2561.method_43470("How long the green/red capsule background flash lasts."))
                .setSaveConsumer { config.deltaFlashDurationMs = it }
                .build()
        )

        // The animation subcategory closes the category, below the vanilla patches.
        category.addEntry(moneyDelta.build())
        
        // The screen is built only after every entry has been added.
        return builder.build()
    }
}
