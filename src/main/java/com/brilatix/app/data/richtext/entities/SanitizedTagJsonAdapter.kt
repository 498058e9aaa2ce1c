/*
 * Reads and writes SanitizedTag as a JSON object with uuid and tag keys, using one shared String
 * adapter for both values. fromJson records in a bit mask which keys appeared. If both appeared,
 * it calls the primary constructor directly; otherwise it goes through the reflective defaults
 * constructor so the Kotlin default values fill the gaps. That constructor is looked up once and
 * cached in a volatile field that all calls share.
 */
package com.brilatix.app.data.richtext.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class SanitizedTagJsonAdapter(moshi: Moshi) : JsonAdapter<SanitizedTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uuid",
            "tag")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    @Volatile
    private var constructorRef: Constructor<SanitizedTag>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"SanitizedTag"})"

    override fun fromJson(reader: JsonReader): SanitizedTag {
        val result: SanitizedTag
        var mask0 = -1
        var uuid: String? = null
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // Clearing bit 0 marks uuid as present; an explicit JSON null still counts as
                    // present, so the field stays null rather than taking the empty default.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    tag = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were seen; for example, an object
        // with only uuid leaves mask -2 and falls through to the defaults constructor.
        if (mask0 == -4) {
            result = SanitizedTag(
                    uuid,
                    tag
            )
        } else {
            val localConstructor: Constructor<SanitizedTag>? = this.constructorRef
            val constructor: Constructor<SanitizedTag>
            if (localConstructor == null) {
                constructor = SanitizedTag::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            } else {
                constructor = localConstructor
            }
            // The bits still set in mask0 tell the defaults constructor which parameters take
            // their declared default; the trailing null fills the marker parameter.
            result = constructor.newInstance(
                    uuid,
                    tag, mask0, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: SanitizedTag?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.endObject()
    }
}
