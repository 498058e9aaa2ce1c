/*
 * Converts JSON objects to and from UserInfoAccount using the "id" and "landlord" keys. fromJson
 * matches each name against options, keeps values in locals and builds the object after the object
 * ends. toJson writes both keys in a fixed order through one shared string adapter.
 */
package com.brilatix.app.data.userinfo.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter that reads and writes [UserInfoAccount] as JSON.
 */
class UserInfoAccountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfoAccount>() {
    private val options = JsonReader.Options.of("id", "landlord")
    /**
     * A single adapter serves both fields because both are nullable strings.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    override fun fromJson(reader: JsonReader): UserInfoAccount {
        var idValue: String? = null
        var landlordValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key overwrites the value read earlier.
                    idValue = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    landlordValue = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Keys missing from the JSON stay null, so {"id":"7"} yields id "7" and landlord null; no
        // mask is needed because neither parameter has a default.
        return UserInfoAccount(idValue, landlordValue)
    }

    override fun toJson(writer: JsonWriter, value: UserInfoAccount?) {
        // Null values are rejected rather than written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("landlord")
        nullableStringAdapter.toJson(writer, value.landlord)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(UserInfoAccount)"
}
