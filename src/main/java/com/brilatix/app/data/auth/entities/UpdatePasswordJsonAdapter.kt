/*
 * Converts UpdatePassword objects to and from a JSON object with the keys "password" and
 * "new_password", using one shared Moshi String adapter. Reading collects each value into a local
 * and builds the object only after the JSON object ends, so both keys are required and neither may
 * be null. Unknown keys are skipped.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePasswordJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePassword>() {
    /**
     * The order here sets the branch numbers in fromJson: "password" is 0 and "new_password" is 1.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("password",
                    "new_password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpdatePassword").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdatePassword {
        var password: String? = null
        var newPassword: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. An explicit JSON
                // null fails at once.
                0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password", reader)
                1 -> newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword", "new_password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are only detected here, after endObject, so a partial object fails as a
        // whole.
        return UpdatePassword(password
                ?: throw Util.missingProperty("password", "password", reader),
                newPassword
                        ?: throw Util.missingProperty("newPassword", "new_password", reader))
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePassword?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.name("new_password")
        stringAdapter.toJson(writer, value_.newPassword)
        writer.endObject()
    }
}
