/*
 * Moshi adapter for HomePromotedContentResponse, whose only key is data. fromJson hands the nested
 * object to the HomePromotedContentData adapter and tracks in a one-bit mask whether the key
 * appeared. It then builds the response directly or through the cached defaults-aware constructor,
 * while toJson writes the single data key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomePromotedContentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomePromotedContentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableHomePromotedContentDataAdapter: JsonAdapter<HomePromotedContentData?> =
            moshi.adapter(HomePromotedContentData::class.java, emptySet(), "data")

    @Volatile
    private var cachedConstructor: Constructor<HomePromotedContentResponse>? = null

    override fun fromJson(reader: JsonReader): HomePromotedContentResponse {
        var data: HomePromotedContentData? = null
        // Bit 0x1 is cleared whenever data is read, even when its JSON value is null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableHomePromotedContentDataAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST")
        if (mask == 0xfffffffe.toInt()) {
            return HomePromotedContentResponse(data)
        } else {
            val localConstructor: Constructor<HomePromotedContentResponse>? = cachedConstructor
            // Looked up once and cached. Its parameters are data, the Int mask and the
            // DefaultConstructorMarker that Kotlin adds for default arguments.
            val constructor = localConstructor ?: HomePromotedContentResponse::class.java.getDeclaredConstructor(HomePromotedContentData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                cachedConstructor = it
            }
            // With the key absent, mask is -1 here, so bit 0x1 is set and data takes its default.
            return constructor.newInstance(data, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: HomePromotedContentResponse?) {
        // Null objects are rejected; callers that may hold null wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        nullableHomePromotedContentDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HomePromotedContentResponse)"
}
