/*
 * Reads and writes StatusResponse JSON through Moshi, handing the status value to the adapter
 * Moshi supplies for ResponseStatus. fromJson skips unknown keys and requires status to be present
 * and non-null; toJson writes the single status key.
 */
package com.brilatix.app.data.shared.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatusResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<ResponseStatus> = moshi.adapter(ResponseStatus::class.java,
            emptySet(), "status")

    /**
     * Capacity 36 is exactly the length of GeneratedJsonAdapter(StatusResponse): 21 + 14 + 1
     * characters.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StatusResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StatusResponse {
        var status: ResponseStatus? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null status fails here at once; a missing key fails after endObject, when
                    // the constructor argument is checked.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                            reader)
                }
            }
        }
        reader.endObject()
        return StatusResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatusResponse?) {
        // Null input is rejected here; callers that need null output must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
