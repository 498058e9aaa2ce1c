/*
 * Converts between JSON and PromotedArticleContentData, whose only field sits under "data"; the
 * nested object is read and written by a Moshi adapter for PromotedArticleContent, so this adapter
 * handles just the outer object.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for PromotedArticleContentData.
 */
class PromotedArticleContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedArticleContentData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<PromotedArticleContent?> = moshi.adapter(
        PromotedArticleContent::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): PromotedArticleContentData {
        var dataValue: PromotedArticleContent? = null
        var dataSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated "data" key overwrites the earlier value; any other key is dropped
            // together with its value.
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

        // Without a "data" key the constructor default of null applies; the flag matters only for
        // types whose default differs from null.
        val result = if (dataSet) {
            PromotedArticleContentData(dataValue)
        } else {
            PromotedArticleContentData()
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PromotedArticleContentData?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotedArticleContentData)"
}
