/*
 * Reads and writes CategoryData as a JSON object with "uuid", "name" and "contents", where uuid
 * and name share one String adapter. fromJson tracks the keys it has seen in a bit mask. Absent
 * keys fall back to the defaults in CategoryData ("" for the strings, an empty list for contents)
 * through a reflective constructor cached in constructorRef. toJson writes all three keys in
 * order.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryDataJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryData>() {
    /**
     * Positions here are the indexes matched in fromJson: 0 is uuid, 1 is name, 2 is contents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "contents")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet<Annotation>(), "uuid"
    )
    private val contentsAdapter: JsonAdapter<List<CategoryInfo>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            CategoryInfo::class.java
        ), emptySet<Annotation>(), "contents"
    )
    /**
     * Filled the first time a read has a missing key; concurrent first reads may each look it up,
     * and each stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryData>? = null
    override fun fromJson(reader: JsonReader): CategoryData {
        var _reader = reader
        _reader.beginObject()
        var uuid: String? = null
        var name: String? = null
        var contents: List<CategoryInfo>? = null
        // Each read key clears its bit (0 uuid, 1 name, 2 contents). A repeated key overwrites its
        // earlier value, and an explicit JSON null still counts as present.
        var mask = -1
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    uuid = stringAdapter.fromJson(_reader)
                    mask = mask and (0x1.inv())
                }
                1 -> {
                    name = stringAdapter.fromJson(_reader)
                    mask = mask and (0x2.inv())
                }
                2 -> {
                    contents = contentsAdapter.fromJson(_reader)
                    mask = mask and (0x4.inv())
                }
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // All three bits cleared gives -8. For {"uuid":"a","name":"b"} the mask is -4, so bit 2
        // stays set and contents becomes emptyList() instead of null.
        if (mask == -8) {
            return CategoryData(
                uuid, name, contents
            )
        } else {
            val localConstructor = this.constructorRef
                ?: CategoryData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(uuid, name, contents, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: CategoryData?) {
        var _writer = writer
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            _writer.beginObject()
            _writer.name("uuid")
            this.stringAdapter.toJson(_writer, value.uuid)
            _writer.name("name")
            this.stringAdapter.toJson(_writer, value.name)
            _writer.name("contents")
            this.contentsAdapter.toJson(_writer, value.contents)
            _writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryData)"
    }
}
