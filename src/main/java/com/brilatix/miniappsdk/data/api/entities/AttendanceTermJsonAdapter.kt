/*
 * Reads and writes AttendanceTerm for Moshi using a four-name options table. fromJson fills local
 * variables by index and skips unknown keys, then builds the model. toJson writes "uuid",
 * "description", "is_required" and "type" in that order through a shared String adapter and a
 * Boolean adapter.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttendanceTermJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttendanceTerm>() {
    /**
     * The positions 0 to 3 here are the selectName results handled in fromJson, so reordering this
     * list changes which field each value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "description", "is_required", "type"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java, emptySet(), "uuid"
    )

    /**
     * Boolean::class.javaObjectType asks Moshi for the boxed Boolean, so a JSON null reads as null
     * rather than failing as a primitive would.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
            Boolean::class.javaObjectType, emptySet(), "is_required"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AttendanceTerm)"

    override fun fromJson(reader: JsonReader): AttendanceTerm =
        reader.run {
            var uuid: String? = null
            var description: String? = null
            // The local variable is named required, but it feeds the is_required constructor
            // parameter below.
            var required: Boolean? = null
            var type: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> uuid = stringAdapter.fromJson(this)
                    1 -> description = stringAdapter.fromJson(this)
                    2 -> required = booleanAdapter.fromJson(this)
                    3 -> type = stringAdapter.fromJson(this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            AttendanceTerm(
                uuid = uuid,
                description = description,
                is_required = required,
                type = type
            )
        }

    override fun toJson(writer: JsonWriter, value: AttendanceTerm?) {
        // A null term is refused outright. Only nullSafe() wrapping writes JSON null for the whole
        // value.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("uuid")
            stringAdapter.toJson(this, value.uuid)
            name("description")
            stringAdapter.toJson(this, value.description)
            name("is_required")
            booleanAdapter.toJson(this, value.is_required)
            name("type")
            stringAdapter.toJson(this, value.type)
            endObject()
        }
    }
}
