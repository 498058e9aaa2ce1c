/*
 * Reads and writes Permission as a JSON object keyed by snake_case names plus "PermissionRole".
 * fromJson walks the object once, matches each key against options and keeps the value in a local,
 * then builds the Permission after the closing brace. toJson writes all eight keys in a fixed
 * order. The Long, String and PermissionRole adapters are fetched from the Moshi instance once, at
 * construction, and reused for every call.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [Permission].
 */
class PermissionJsonAdapter(moshi: Moshi) : JsonAdapter<Permission>() {
    /**
     * Key order here fixes the indexes selectName returns: "display_name" gives 2, so its value
     * fills displayName.
     */
    private val options = JsonReader.Options.of("id", "name", "display_name", "description", "created_at", "updated_at", "deleted_at", "PermissionRole")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val permissionRoleAdapter = moshi.adapter<PermissionRole>(PermissionRole::class.java, emptySet(), "permissionRole")

    override fun fromJson(reader: JsonReader): Permission {
        reader.beginObject()
        var id: Long? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var permissionRole: PermissionRole? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id is the only required field: a JSON null fails here, and a missing key fails
                // after endObject.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                1 -> name = stringAdapter.fromJson(reader)
                2 -> displayName = stringAdapter.fromJson(reader)
                3 -> description = stringAdapter.fromJson(reader)
                4 -> createdAt = stringAdapter.fromJson(reader)
                5 -> updatedAt = stringAdapter.fromJson(reader)
                6 -> deletedAt = stringAdapter.fromJson(reader)
                7 -> permissionRole = permissionRoleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Permission(
            id ?: throw Util.missingProperty("id", "id", reader),
            name,
            displayName,
            description,
            createdAt,
            updatedAt,
            deletedAt,
            permissionRole
        )
    }

    override fun toJson(writer: JsonWriter, value: Permission?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("PermissionRole")
        permissionRoleAdapter.toJson(writer, value.permissionRole)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 32 matches the exact length of the appended text.
        return buildString(32) {
            append("GeneratedJsonAdapter(Permission)")
        }
    }
}
