/*
 * Reads and writes PermissionRole as a two-key JSON object, matching keys by their position in
 * options and skipping unknown ones.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermissionRoleJsonAdapter(moshi: Moshi) : JsonAdapter<PermissionRole>() {
    private val options = JsonReader.Options.of("permission_id", "role_id")
    /**
     * javaObjectType requests the boxed Long adapter, so either id may be absent or null without
     * failing, unlike the required id in Permission.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaObjectType, emptySet(), "permissionId")

    override fun fromJson(reader: JsonReader): PermissionRole {
        var permissionId: Long? = null
        var roleId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> permissionId = longAdapter.fromJson(reader)
                1 -> roleId = longAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object {} yields PermissionRole(null, null).
        return PermissionRole(permissionId, roleId)
    }

    override fun toJson(writer: JsonWriter, value: PermissionRole?) {
        // Callers holding a possibly null value must wrap this adapter with nullSafe() before
        // writing.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("permission_id")
        longAdapter.toJson(writer, value.permissionId)
        writer.name("role_id")
        longAdapter.toJson(writer, value.roleId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 36 equals the exact length of the appended text.
        return buildString(36) {
            append("GeneratedJsonAdapter(PermissionRole)")
        }
    }
}
