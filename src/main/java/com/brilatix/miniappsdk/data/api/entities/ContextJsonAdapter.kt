/*
 * Converts Context to and from a JSON object with Moshi, using the five JSON keys declared on its
 * properties. fromJson matches each key against the options table by index and fills nullable
 * locals. It skips unknown keys and builds the Context only after the object closes, throwing if
 * any key was absent or null. toJson writes the five keys in a fixed order through one shared
 * String adapter and rejects a null Context.
 */
package com.brilatix.miniappsdk.data.api.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContextJsonAdapter(moshi: Moshi) : JsonAdapter<Context>() {
    /**
     * selectName returns a name's index in this list, so the order must match the when branches 0
     * to 4, or values land in the wrong fields.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "user_uuid",
        "building_uuid",
        "app_uuid",
        "appver",
        "appwl"
    )

    /**
     * This one adapter serves all five properties.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "userUUID")

    override fun toString(): String {
        // The capacity is the exact length of the result "GeneratedJsonAdapter(Context)": 20 + 1 +
        // 7 + 1 = 29.
        return buildString(29) {
            append("GeneratedJsonAdapter")
            append('(')
            append("Context")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Context {
        // The locals start null so that a key missing from the input can be detected after
        // endObject. A duplicate key simply overwrites the earlier value.
        var userUUID: String? = null
        var buildingUUID: String? = null
        var appUUID: String? = null
        var appver: String? = null
        var appwl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key fails here at once instead of reaching
                    // the missing-property check.
                    userUUID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("userUUID", "user_uuid", reader)
                }
                1 -> {
                    buildingUUID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("buildingUUID", "building_uuid", reader)
                }
                2 -> {
                    appUUID = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appUUID", "app_uuid", reader)
                }
                3 -> {
                    appver = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appver", "appver", reader)
                }
                4 -> {
                    appwl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("appwl", "appwl", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes a whole nested object or array, so the loop resumes at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order. For example, input holding only user_uuid throws
        // missingProperty for building_uuid first.
        return Context(
            userUUID = userUUID ?: throw Util.missingProperty("userUUID", "user_uuid", reader),
            buildingUUID = buildingUUID ?: throw Util.missingProperty("buildingUUID", "building_uuid",
                reader),
            appUUID = appUUID ?: throw Util.missingProperty("appUUID", "app_uuid", reader),
            appver = appver ?: throw Util.missingProperty("appver", "appver", reader),
            appwl = appwl ?: throw Util.missingProperty("appwl", "appwl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Context?) {
        // Nullable values have to go through nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUUID)
        writer.name("building_uuid")
        stringAdapter.toJson(writer, value_.buildingUUID)
        writer.name("app_uuid")
        stringAdapter.toJson(writer, value_.appUUID)
        writer.name("appver")
        stringAdapter.toJson(writer, value_.appver)
        writer.name("appwl")
        stringAdapter.toJson(writer, value_.appwl)
        writer.endObject()
    }
}
