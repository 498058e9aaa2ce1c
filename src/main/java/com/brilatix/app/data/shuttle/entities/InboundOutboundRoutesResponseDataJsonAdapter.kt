/*
 * Moshi adapter that maps a JSON object with an optional "path" key to
 * InboundOutboundRoutesResponseData and back. The nested value is handled by the adapter Moshi
 * supplies for Path. Unknown keys are skipped, so extra fields in the response do not make parsing
 * fail.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InboundOutboundRoutesResponseDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InboundOutboundRoutesResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("path")

    private val pathAdapter: JsonAdapter<Path?> = moshi.adapter(Path::class.java, emptySet(),
            "path")

    @Volatile
    private var constructorRef: Constructor<InboundOutboundRoutesResponseData>? = null

    override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("InboundOutboundRoutesResponseData").append(')')
        }

    override fun fromJson(reader: JsonReader): InboundOutboundRoutesResponseData {
        var path: Path? = null
        // Each bit of the mask stands for a parameter that still needs its default; only bit 0 is
        // used here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    path = pathAdapter.fromJson(reader)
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
        // A value of -2 means the path key was present, even if its value was null, so the plain
        // constructor is enough. A missing key leaves -1 and falls through to the reflective path.
        if (mask0 == -2) {
            return InboundOutboundRoutesResponseData(
                path = path
            )
        }
        val localConstructor: Constructor<InboundOutboundRoutesResponseData> =
                this.constructorRef ?: InboundOutboundRoutesResponseData::class.java.getDeclaredConstructor(Path::class.java,  Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        // Passing mask -1 tells the defaults constructor to ignore the null path argument and use
        // the declared default instead.
        val localResult = localConstructor.newInstance(path, mask0, null)
        
        return localResult
    }

    override fun toJson(writer: JsonWriter, value_: InboundOutboundRoutesResponseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("path")
        pathAdapter.toJson(writer, value_.path)
        writer.endObject()
    }
}
