/*
 * Converts `ErrorData` to and from a JSON object with one key, "code". `fromJson` records in a
 * bitmask whether "code" appeared. It then calls the normal constructor or a reflected constructor
 * that applies Kotlin defaults, cached in a volatile field.
 */
package com.brilatix.orderahead.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ErrorDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ErrorData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "code")

    @Volatile
    private var constructorRef: Constructor<ErrorData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"

    override fun fromJson(reader: JsonReader): ErrorData {
        var code: String? = null
        // All bits set means every field is still missing, so its default would apply; bit 0
        // stands for "code".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // Clears bit 0, so -1 becomes 0xfffffffe.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when "code" was read, so no defaults are needed.
        if (mask0 == 0xfffffffe.toInt()) {
            return ErrorData(
                code = code
            )
        }
        // Kotlin's defaults constructor takes the arguments, the mask and a marker; set mask bits
        // select default values. Two threads racing here only repeat the lookup.
        val localConstructor = this.constructorRef ?:
                ErrorData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        return localConstructor.newInstance(
            code,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ErrorData?) {
        if (value_ == null) {
            // Nullable values must go through `nullSafe()`.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        // The "code" name is always written, even when the value is null.
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
