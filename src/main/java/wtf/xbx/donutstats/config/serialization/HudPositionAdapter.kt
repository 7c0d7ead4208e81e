/*
 * Stores HudPosition in JSON as its constant name and reads it back by case-insensitive name
 * match, defaulting to TOP_CENTER.
 */
package wtf.xbx.donutstats.config.serialization

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import wtf.xbx.donutstats.config.HudPosition

object HudPositionAdapter : TypeAdapter<HudPosition>() {
    override fun write(out: JsonWriter, value: HudPosition) { out.value(value.name) }
    override fun read(reader: JsonReader): HudPosition {
        val raw = reader.nextString()
        // "top_right" matches TOP_RIGHT; "left" matches nothing and becomes TOP_CENTER.
        return HudPosition.entries.firstOrNull { it.name.equals(raw, true) }
            ?: HudPosition.TOP_CENTER
    }
}
