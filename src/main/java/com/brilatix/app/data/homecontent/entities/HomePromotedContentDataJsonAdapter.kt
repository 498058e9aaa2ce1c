/*
 * Reads and writes HomePromotedContentData as a JSON object with a single contents key, handing
 * the list itself to an adapter that Moshi builds for List<HomePromotedContent>. While reading,
 * fromJson records in a bitmask which keys it has seen. If contents was missing, it calls the data
 * class's default-argument constructor through reflection so that the Kotlin default applies. That
 * constructor is cached for later calls.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomePromotedContentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomePromotedContentData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contents")
    private val contentsAdapter: JsonAdapter<List<HomePromotedContent>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, HomePromotedContent::class.java
            ), emptySet(), "contents"
        )

    /**
     * Cached after the first reflective lookup, so concurrent first calls may each perform the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<HomePromotedContentData>? = null

    override fun fromJson(reader: JsonReader): HomePromotedContentData {
        var _reader = reader
        var contents: List<HomePromotedContent>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    contents = contentsAdapter.fromJson(_reader)
                    // Clears bit 0, which gives -2. An explicit JSON null also clears this bit, so
                    // contents stays null instead of taking the default empty list.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    _reader.skipName()
                    _reader.skipValue()
                }
                else -> {}
            }
        }
        _reader.endObject()
        if (mask0 == -2) {
            return HomePromotedContentData(
                contents = contents
            )
        }
        // Missing properties take their defaults through the synthetic constructor
        val localConstructor = this.constructorRef
            ?: HomePromotedContentData::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Here mask0 is still -1, so its set bit 0 tells the constructor to replace the null
        // contents argument with listOf().
        return localConstructor.newInstance(contents, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: HomePromotedContentData?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("contents")
        contentsAdapter.toJson(_writer, value_.contents)
        _writer.endObject()
    }

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("HomePromotedContentData").append(')')
        }
    }
}
