/*
 * Converts SanitizedTagResponseData to and from a JSON object with a single sanitized_tags key,
 * handing the list to a Moshi adapter for List<SanitizedTag>. fromJson tracks in a one-bit mask
 * whether the key appeared. If it did, the list goes straight to the constructor; otherwise the
 * cached reflective defaults constructor supplies the empty-list default.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SanitizedTagResponseDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<SanitizedTagResponseData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sanitized_tags")

    private val sanitizedTagsAdapter: JsonAdapter<List<SanitizedTag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SanitizedTag::class.java),
            emptySet(), "sanitizedTags")

    @Volatile
    private var constructorRef: Constructor<SanitizedTagResponseData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SanitizedTagResponseData"})"

    override fun fromJson(reader: JsonReader): SanitizedTagResponseData {
        val result: SanitizedTagResponseData
        var mask0 = -1
        var sanitizedTags: List<SanitizedTag>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A sanitized_tags value that is present but null is rejected with an error
                    // naming both the property and the JSON key, because the property is
                    // non-nullable.
                    sanitizedTags = sanitizedTagsAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("sanitizedTags", "sanitized_tags", reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, so the key was seen and sanitizedTags is non-null here; an
        // input of {} keeps mask -1 and takes the other branch.
        if (mask0 == -2) {
            result = SanitizedTagResponseData(
                    sanitizedTags!!
            )
        } else {
            // Reading the volatile field once into a local means concurrent callers at worst
            // repeat the lookup, and any of them may store the same declared constructor.
            val localConstructor: Constructor<SanitizedTagResponseData>? = this.constructorRef
            val constructor: Constructor<SanitizedTagResponseData>
            if (localConstructor == null) {
                constructor = SanitizedTagResponseData::class.java.getDeclaredConstructor(
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            result = constructor.newInstance(sanitizedTags, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTagResponseData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sanitized_tags")
        sanitizedTagsAdapter.toJson(writer, value.sanitizedTags)
        writer.endObject()
    }
}
