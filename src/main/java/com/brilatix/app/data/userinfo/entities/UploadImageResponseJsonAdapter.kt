/*
 * Converts JSON objects to and from UploadImageResponse, reading only the "path" key and skipping
 * every other key. fromJson records in a bit mask whether path appeared. When it did, the primary
 * constructor is called directly. Otherwise a reflected constructor that applies defaults is
 * looked up and stored in constructorRef for later calls.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [UploadImageResponse] as JSON.
 */
class UploadImageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadImageResponse>() {
    private val options = JsonReader.Options.of("path")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "path")
    @Volatile
    private var constructorRef: Constructor<UploadImageResponse>? = null

    override fun fromJson(reader: JsonReader): UploadImageResponse {
        var pathValue: String? = null
        // Starts with all bits set (-1), and bit 0 is cleared once path is read, so {"path":"a"}
        // gives -2 while {} leaves -1.
        var constructorMask = 0.inv()

        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order of names in options, and a repeated path key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means a name not in options, so both the name and its value are consumed
                    // to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pathValue = nullableStringAdapter.fromJson(reader)
                    constructorMask = constructorMask and (1.inv())
                }
            }
        }
        reader.endObject()

        if(constructorMask == -2) {
            return UploadImageResponse(pathValue)
        }
        var constructor = constructorRef
        if (constructor == null) {
            // This constructor takes the mask plus a marker and applies the declared default
            // (null) for each set bit, here bit 0 when path was absent.
            constructor = UploadImageResponse::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
        }
        return constructor.newInstance(
            pathValue, constructorMask, null
        )
    }

    override fun toJson(writer: JsonWriter, value: UploadImageResponse?) {
        if (value == null) {
            // Null values are rejected rather than written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UploadImageResponse)"
}
