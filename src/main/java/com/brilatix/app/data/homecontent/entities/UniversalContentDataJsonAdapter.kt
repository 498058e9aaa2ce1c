/*
 * Reads and writes UniversalContentData as a JSON object with one key, content, whose value is
 * handled by the adapter Moshi supplies for UniversalContent. fromJson clears bit 0 of a mask when
 * the key appears. It then uses the primary constructor, or the cached default-arguments
 * constructor when the key is absent. toJson always writes the single key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UniversalContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<UniversalContentData>() {
    /**
     * Index 0 of these options is the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val contentAdapter: JsonAdapter<UniversalContent?> = moshi.adapter(UniversalContent::class.java, emptySet<Annotation>(), "content")

    override fun fromJson(reader: JsonReader): UniversalContentData {
        var content: UniversalContent? = null

        reader.beginObject()

        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    content = contentAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -2 means the content key appeared. For an empty object {}, the mask stays -1, so the
        // reflective path runs and content takes its default.
        if (mask == -2) {
            return UniversalContentData(content)
        } else {
            var constructor = cachedConstructor
            if (constructor == null) {
                // Parameters are the property type, the Int mask and the marker; the lookup
                // happens once and is then reused through cachedConstructor.
                constructor = UniversalContentData::class.java.getDeclaredConstructor(
                    UniversalContent::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                cachedConstructor = constructor
            }

            // With bit 0 set, the constructor ignores the passed content and uses the declared
            // default.
            return constructor.newInstance(content, mask, null)
        }
    }

    @Volatile
    private var cachedConstructor: Constructor<UniversalContentData>? = null

    /**
     * A null content is handed to contentAdapter rather than the key being left out.
     */
    override fun toJson(writer: JsonWriter, value_: UniversalContentData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("content")
            contentAdapter.toJson(writer, value_.content)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "UniversalContentData" + ")"
    }
}
