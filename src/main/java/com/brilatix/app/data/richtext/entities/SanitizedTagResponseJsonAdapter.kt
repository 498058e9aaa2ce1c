/*
 * Converts SanitizedTagResponse to and from a JSON object with a single data key, passing the
 * nested value to the SanitizedTagResponseData adapter obtained from Moshi. Because data has no
 * default value, no mask or reflective constructor is needed, and a missing key simply leaves it
 * null.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SanitizedTagResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SanitizedTagResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SanitizedTagResponseData?> =
            moshi.adapter(SanitizedTagResponseData::class.java, emptySet(), "data")

    override fun toString(): String = "GeneratedJsonAdapter(${"SanitizedTagResponse"})"

    override fun fromJson(reader: JsonReader): SanitizedTagResponse {
        var data: SanitizedTagResponseData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null and an absent key both leave data null; if the key repeats, the
                    // last value wins.
                    data = dataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return SanitizedTagResponse(
                data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTagResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
