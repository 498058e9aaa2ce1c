/*
 * Converts between JSON objects with a single "data" key and CategoryResponse values for Moshi.
 * fromJson passes the "data" value to the nested CategoryResponseData adapter and records in a bit
 * mask whether the key appeared. toJson writes the same key back through that adapter. The only
 * shared state is a lazily cached reflective constructor.
 */
package com.brilatix.orderahead.data.entities.category

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryResponse>() {

    /**
     * selectName returns 0 for "data" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val categoryResponseDataAdapter: JsonAdapter<CategoryResponseData> =
        moshi.adapter<CategoryResponseData>(CategoryResponseData::class.java, emptySet(),
            "categoryResponseData")

    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null

    override fun fromJson(reader: JsonReader): CategoryResponse {
        // All bits start set, and clearing bit 0 marks "data" as read.
        var mask0 = -1
        reader.beginObject()
        var categoryResponseData: CategoryResponseData? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key's name and value are consumed together, so the reader stays
                    // aligned on the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryResponseData =
                        categoryResponseDataAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe is -1 with only bit 0 cleared, so this branch runs exactly when "data"
        // appeared.
        if (mask0 == 0xfffffffe.toInt()) {
            return CategoryResponse(
                categoryResponseData = categoryResponseData
            )
        } else {
            // Some properties were absent: the synthetic constructor applies their defaults
            val localConstructor: Constructor<CategoryResponse>? = constructorRef ?:
            CategoryResponse::class.java.getDeclaredConstructor(CategoryResponseData::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
            // When "data" was absent, bit 0 is still set, which tells the constructor to use that
            // parameter's default. The trailing null fills the marker parameter.
            return localConstructor!!.newInstance(
                categoryResponseData,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        categoryResponseDataAdapter.toJson(writer, value_.categoryResponseData)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CategoryResponse").append(')') }
}
