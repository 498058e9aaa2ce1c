/*
 * Reads and writes Extension as a JSON object with the keys tracing and cacheControl, passing each
 * value to the adapter Moshi supplies for its type. fromJson records in a bit mask which keys
 * appeared. When both appeared it calls Extension directly; otherwise it calls the defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes both names, tracing
 * first.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtensionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Extension>() {
    /**
     * selectName returns an index into this list, so 0 stands for tracing and 1 for cacheControl.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tracing", "cacheControl")

    private val tracingAdapter: JsonAdapter<Tracing?> =
        moshi.adapter(Tracing::class.java, emptySet(), "tracing")

    private val cacheControlAdapter: JsonAdapter<CacheControl?> =
        moshi.adapter(CacheControl::class.java, emptySet(), "cacheControl")

    /**
     * Holds the cached reflective lookup; concurrent first calls may each do the lookup, and the
     * last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<Extension>? = null

    override fun fromJson(reader: JsonReader): Extension {
        var tracing: Tracing? = null
        var cacheControl: CacheControl? = null
        // Starts with every bit set; bit 0 is cleared once tracing is read and bit 1 once
        // cacheControl is read, even when the value read is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tracing = tracingAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    cacheControl = cacheControlAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both low bits were cleared, so both keys appeared; with only tracing present
        // the mask is -2, and the code below runs.
        if (mask0 == -4) {
            return Extension(
                tracing = tracing,
                cacheControl = cacheControl,
            )
        }
        // This constructor takes the mask, where a set bit makes it use the declared default for
        // that parameter, plus a trailing marker argument passed as null.
        val localConstructor: Constructor<Extension> = constructorRef ?:
                Extension::class.java.getDeclaredConstructor(
                Tracing::class.java, CacheControl::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(
            tracing,
            cacheControl,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: Extension?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracing")
        tracingAdapter.toJson(writer, value_.tracing)
        writer.name("cacheControl")
        cacheControlAdapter.toJson(writer, value_.cacheControl)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Extension").append(')')
    }
}
