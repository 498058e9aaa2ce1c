/*
 * Converts ValidateEmail objects to and from a JSON object whose only recognized key is "email",
 * using one String adapter from Moshi. Reading skips any other key and builds the object after the
 * JSON object ends. Writing always emits exactly that one key.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateEmailJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateEmail>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("email")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "email")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ValidateEmail").append(')')
    }

    override fun fromJson(reader: JsonReader): ValidateEmail {
        var email: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for email fails immediately. A repeated key keeps the last
                // value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without an email key, such as {}, fails here, after the whole object has been
        // read.
        return ValidateEmail(email
                ?: throw Util.missingProperty("email", "email", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ValidateEmail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
