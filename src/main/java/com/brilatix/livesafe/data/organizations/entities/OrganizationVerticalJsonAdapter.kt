/*
 * Reads and writes OrganizationVertical as a JSON object in the same streaming style as the
 * Organization adapter. fromJson collects keyed values into locals and builds the object at the
 * end, and toJson writes all ten keys back. Unlike that adapter, nothing here is required, so any
 * subset of keys, or an empty object, yields an OrganizationVertical.
 */
package com.brilatix.livesafe.data.organizations.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrganizationVerticalJsonAdapter(moshi: Moshi) : JsonAdapter<OrganizationVertical>() {
    /**
     * Indices 0 to 9 of this table are the when branches in fromJson; keep the two in step.
     */
    val options = JsonReader.Options.of("id", "uuid", "name", "label", "description", "api_code",
        "vertical_id", "created_at", "updated_at", "deleted_at")
    /**
     * Boxed Long, so a JSON null id is accepted and stored as null, unlike the Organization
     * adapter's primitive id.
     */
    val longAdapter = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")
    val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "uuid")
    val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "verticalId")

    override fun fromJson(reader: JsonReader): OrganizationVertical {
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var label: String? = null
        var description: String? = null
        var apiCode: String? = null
        var verticalId: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> label = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                5 -> apiCode = stringAdapter.fromJson(reader)
                6 -> verticalId = integerAdapter.fromJson(reader)
                7 -> createdAt = stringAdapter.fromJson(reader)
                8 -> updatedAt = stringAdapter.fromJson(reader)
                9 -> deletedAt = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys simply stay null; for example {"name":"x"} gives an object whose nine other
        // properties are null.
        return OrganizationVertical(
            id,
            uuid,
            name,
            label,
            description,
            apiCode,
            verticalId,
            createdAt,
            updatedAt,
            deletedAt
        )
    }

    /**
     * Null input throws instead of writing JSON null; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value: OrganizationVertical?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the ten keys in table order. Unless serializeNulls is enabled, null properties
        // are dropped along with their key.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("api_code")
        stringAdapter.toJson(writer, value.apiCode)
        writer.name("vertical_id")
        integerAdapter.toJson(writer, value.verticalId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.endObject()
    }

    /**
     * Capacity 42 matches the result "GeneratedJsonAdapter(OrganizationVertical)": 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("OrganizationVertical").append(')')
    }
}
