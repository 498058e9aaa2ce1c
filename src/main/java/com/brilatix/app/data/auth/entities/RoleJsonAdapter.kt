/*
 * Reads and writes Role as a JSON object with Moshi, one field at a time. fromJson matches each
 * key against options, fills one local per property and builds the Role after the object is
 * closed; toJson writes the same ten keys in the same order. Only id is required, so a missing or
 * null id throws, while any other key may be absent and leaves its property null. The child
 * adapters are looked up once at construction and reused on every call.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RoleJsonAdapter(moshi: Moshi) : JsonAdapter<Role>() {

    /**
     * Key order here fixes the indices selectName returns, so 0 is id and 9 is permissions; adding
     * a key means renumbering the when branches below.
     */
    val options = JsonReader.Options.of(
        "id",
        "uuid",
        "name",
        "display_name",
        "description",
        "global",
        "created_at",
        "updated_at",
        "deleted_at",
        "permissions"
    )

    /**
     * Asked for the primitive long type, unlike the boxed Boolean below, to match Role's non-null
     * id.
     */
    val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "id")
    /**
     * One String adapter serves all six string keys; the last argument only names the property in
     * error messages.
     */
    val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "uuid")
    val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "global")
    /**
     * The parameterized List type sends each element through Moshi's Permission adapter.
     */
    val permissionsAdapter =
        moshi.adapter<List<Permission>>(Types.newParameterizedType(List::class.java, Permission::class.java), emptySet(), "permissions")

    override fun fromJson(reader: JsonReader): Role {
        reader.beginObject()
        var id: Long? = null
        var uuid: String? = null
        var name: String? = null
        var displayName: String? = null
        var description: String? = null
        var globalFlag: Boolean? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var permissions: List<Permission>? = null
        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "id",
                        reader
                    )
                1 -> uuid = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> displayName = stringAdapter.fromJson(reader)
                4 -> description = stringAdapter.fromJson(reader)
                5 -> globalFlag = booleanAdapter.fromJson(reader)
                6 -> createdAt = stringAdapter.fromJson(reader)
                7 -> updatedAt = stringAdapter.fromJson(reader)
                8 -> deletedAt = stringAdapter.fromJson(reader)
                9 -> permissions = permissionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent id is caught only here, after the whole object has been read; for example
        // {"name":"admin"} parses and then throws a missing-property error.
        return Role(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            uuid = uuid,
            name = name,
            displayName = displayName,
            description = description,
            global = globalFlag,
            createdAt = createdAt,
            updatedAt = updatedAt,
            deletedAt = deletedAt,
            permissions = permissions
        )
    }

    override fun toJson(writer: JsonWriter, value: Role?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("global")
        booleanAdapter.toJson(writer, value.global)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

    /**
     * The capacity 26 is the exact length of the text: 20 characters for GeneratedJsonAdapter plus
     * 6 for (Role).
     */
    override fun toString(): String {
        return StringBuilder(26).run {
            append("GeneratedJsonAdapter(Role)")
            toString()
        }
    }
}
