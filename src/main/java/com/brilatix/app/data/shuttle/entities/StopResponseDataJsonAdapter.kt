/*
 * Reads and writes StopResponseData for Moshi, delegating the nested stop object to the Stop
 * adapter obtained from Moshi. fromJson records in a one-bit mask whether "stop" appeared. When it
 * did not, it builds the object through a reflectively found defaults constructor cached in
 * constructorRef. toJson always writes the stop field.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StopResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopResponseData>() {
    override fun toString(): String = "GeneratedJsonAdapter(StopResponseData)"
    override fun fromJson(reader: JsonReader): StopResponseData {
        var mask0 = -1
        var stop: Stop? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stop = stopAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names and their values, nested objects included, are skipped so
                    // extra fields do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading "stop" clears bit 0, leaving 0xfffffffe. A body without "stop" keeps the mask at
        // -1, so the defaults constructor receives bit 0 set and uses null.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            StopResponseData(
                stop = stop
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: StopResponseData::class.java.getDeclaredConstructor(
                Stop::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            val result = constructor.newInstance(
                stop,
                mask0,
                null)
            result
        }
    }

    override fun toJson(writer: JsonWriter, value_: StopResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stop")
        // A null stop is handed to the Stop adapter rather than skipped, so the name is always
        // written first.
        stopAdapter.toJson(writer, value_.stop)
        writer.endObject()
    }

    private val options: JsonReader.Options = JsonReader.Options.of("stop")

    private val stopAdapter: JsonAdapter<Stop?> = moshi.adapter(Stop::class.java, setOf(), "stop")

    @Volatile
    private var constructorRef: Constructor<StopResponseData>? = null
}
