/*
 * Gson adapter that stores a widget id as its key string and reads a key back through
 * WidgetId.fromKey, so a config file keeps keys such as "kills".
 */
package wtf.xbx.donutstats.config.serialization

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import wtf.xbx.donutstats.config.widget.WidgetId

object WidgetAdapter : TypeAdapter<WidgetId>() {
    override fun write(out: JsonWriter, value: WidgetId) { out.value(value.key) }
    /**
     * An unknown id reads as null, which ModConfig.load drops.
     */
    override fun read(reader: JsonReader): WidgetId? = WidgetId.fromKey(reader.nextString())
}
