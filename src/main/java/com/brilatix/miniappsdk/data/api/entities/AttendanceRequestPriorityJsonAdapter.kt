/*
 * Reads and writes AttendanceRequestPriority for Moshi. fromJson matches each key against a fixed
 * options table, collects values into local nulls and then builds the model. toJson writes the
 * four keys in a fixed order, using one Long adapter and one shared String adapter.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttendanceRequestPriorityJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttendanceRequestPriority>() {
    /**
     * The index of each name here must match the branches in fromJson: 0 is id, 1 uuid, 2
     * description and 3 name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "uuid", "description", "name"
    )

    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType, emptySet(), "id"
    )

    /**
     * One String adapter serves uuid, description and name. The last argument only names the
     * property in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "uuid"
    )

    override fun toString(): String = "GeneratedJsonAdapter(AttendanceRequestPriority)"

    override fun fromJson(reader: JsonReader): AttendanceRequestPriority =
        reader.run {
            var id: Long? = null
            var uuid: String? = null
            var description: String? = null
            var name: String? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> id = longAdapter.fromJson(this)
                    1 -> uuid = stringAdapter.fromJson(this)
                    2 -> description = stringAdapter.fromJson(this)
                    3 -> name = stringAdapter.fromJson(this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // A key missing from the JSON leaves its field null, because no field is required.
            AttendanceRequestPriority(
                id = id,
                uuid = uuid,
                description = description,
                name = name,
            )
        }

    override fun toJson(writer: JsonWriter, value: AttendanceRequestPriority?) {
        // Only a null model is rejected here. Wrapping the adapter with nullSafe() is what lets it
        // write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id")
            longAdapter.toJson(this, value.id)
            name("uuid")
            stringAdapter.toJson(this, value.uuid)
            name("description")
            stringAdapter.toJson(this, value.description)
            name("name")
            stringAdapter.toJson(this, value.name)
            endObject()
        }
    }
}
