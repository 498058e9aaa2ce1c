/*
 * Reads and writes SCData as a JSON object with one known key, "token", and reads its value with a
 * String adapter. token has no default, so no mask or reflective constructor is used and the
 * primary constructor is always called.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SCDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SCData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "token")

    override fun fromJson(reader: JsonReader): SCData {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped, a missing token is left as null, and a repeated token
            // keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> token = tokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SCData(
            token
        )
    }

    override fun toJson(writer: JsonWriter, value_: SCData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        tokenAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * 28 is the exact length of the resulting string: 21 + 6 + 1.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("SCData")
        append(')')
    }
}
