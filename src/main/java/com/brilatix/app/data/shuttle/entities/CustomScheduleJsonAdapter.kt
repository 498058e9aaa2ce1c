/*
 * Moshi adapter that reads and writes CustomSchedule as a JSON object with a single "time" key.
 * fromJson records in a bit mask whether the key was seen. It then builds the object through the
 * primary constructor when the key was present. When it was absent, it uses the Kotlin defaults
 * constructor, which it finds by reflection and caches.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CustomScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomSchedule>() {
    private val options: JsonReader.Options = JsonReader.Options.of("time")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "time")

    @Volatile
    private var constructorRef: Constructor<CustomSchedule>? = null

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("CustomSchedule").append(')')
        }

    override fun fromJson(reader: JsonReader): CustomSchedule {
        var time: String? = null
        // A set bit 0 means time was not read and should take its default value; -1 starts with
        // every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    time = stringAdapter.fromJson(reader)
                    // This clears bit 0, since -1 and (-1 and -2) gives -2. A JSON null still
                    // counts as read and leaves time null.
                    mask0 = mask0 and (0.inv() and 1.inv())
                }
                -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return CustomSchedule(
                time = time
            )
        }
        // The synthetic constructor takes the value, the mask and a marker. Because the field is
        // @Volatile, a race between threads only repeats the lookup.
        val localConstructor: Constructor<CustomSchedule> = this.constructorRef ?:
            CustomSchedule::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        val localResult = localConstructor.newInstance(time, mask0, null)
        
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: CustomSchedule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
