/*
 * Reads and writes TrackPropertiesContentV2 as a JSON object with one uuid field, using a nullable
 * String adapter from Moshi. A one-bit mask records whether uuid appeared. If it did, the plain
 * constructor is called. If not, a reflected defaults constructor, cached after first use,
 * supplies the declared default.
 */
package com.brilatix.app.data.track.entities.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrackPropertiesContentV2JsonAdapter(moshi: Moshi) : JsonAdapter<TrackPropertiesContentV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "uuid")

    @Volatile
    private var constructorCache: Constructor<TrackPropertiesContentV2>? = null

    override fun fromJson(reader: JsonReader): TrackPropertiesContentV2 {
        reader.beginObject()

        var uuid: String? = null
        // A cleared bit marks a field read from JSON; set bits take the constructor defaults.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Bit 0 is cleared even when the adapter returns null, so an explicit null is kept
                // instead of being replaced by the default.
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x2 has every bit set except bit 0, meaning uuid was present; an object without uuid,
        // such as {}, leaves mask at -1 and takes the else branch.
        if (mask == -0x2) {
            return TrackPropertiesContentV2(uuid)
        } else {
            val localConstructor = this.constructorCache ?: (TrackPropertiesContentV2::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorCache = it
            })
            // The mask tells this constructor which parameters get defaults, and null fills the
            // marker slot.
            return localConstructor.newInstance(uuid, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: TrackPropertiesContentV2?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the resulting text.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("TrackPropertiesContentV2")
            append(')') }
    }
}
