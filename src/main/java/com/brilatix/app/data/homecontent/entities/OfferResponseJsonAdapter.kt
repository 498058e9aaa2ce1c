/*
 * Reads and writes OfferResponse as a JSON object with a single "data" key, delegating the nested
 * value to a Moshi adapter for OfferData. Reading keeps only "data" and discards every other key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for OfferResponse.
 */
class OfferResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OfferResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<OfferData?> = moshi.adapter(
        OfferData::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): OfferResponse {
        var dataValue: OfferData? = null
        var dataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "data" and -1 otherwise; an unmatched entry needs both its
            // name and its value skipped to keep the reader in step.
            when (reader.selectName(options)) {
                0 -> {
                    dataValue = dataAdapter.fromJson(reader)
                    dataSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The dataSet flag separates a read value from an absent key; with a null default here, an
        // absent key still yields data = null, and a repeated key keeps the last value.
        val result = if (dataSet) {
            OfferResponse(dataValue)
        } else {
            OfferResponse()
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: OfferResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OfferResponse)"
}
