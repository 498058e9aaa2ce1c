/*
 * Converts between JSON and PromotedArticleContent, reading only the "contents" array and mapping
 * its elements through a Moshi adapter for List<CategoryInfo>. Reading records whether the key
 * appeared, so an absent key can keep the empty-list default.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for PromotedArticleContent.
 */
class PromotedArticleContentJsonAdapter(moshi: Moshi) : JsonAdapter<PromotedArticleContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of("contents")

    /**
     * The parameterized List<CategoryInfo> type is needed because List::class.java alone carries
     * no element type for Moshi to look up.
     */
    private val contentsAdapter: JsonAdapter<List<CategoryInfo>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryInfo::class.java),
        emptySet(),
        "contents"
    )

    override fun fromJson(reader: JsonReader): PromotedArticleContent {
        var contentsValue: List<CategoryInfo>? = null
        var contentsSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    contentsValue = contentsAdapter.fromJson(reader)
                    contentsSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {} gives contents = emptyList() from the default, while a present key passes
        // whatever contentsAdapter returned, null included.
        val result = if (contentsSet) {
            PromotedArticleContent(contentsValue)
        } else {
            PromotedArticleContent()
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: PromotedArticleContent?) {
        // A null value throws instead of writing JSON null; "contents" is always written, even
        // when the list is null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contents")
        contentsAdapter.toJson(writer, value.contents)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotedArticleContent)"
}
