/*
 * Converts a ValidateCodeRequest to and from a JSON object with an integer "code" and a string
 * "email", using Moshi. fromJson matches keys against a prebuilt options table, skips unknown
 * keys, and fails if either field is null or absent. toJson always writes both fields, "code"
 * first.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCodeRequest>() {
    /**
     * The order here sets the index that selectName returns: 0 for "code" and 1 for "email",
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "email")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val emailAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "email")

    override fun toString(): String = "GeneratedJsonAdapter(ValidateCodeRequest)"

    override fun fromJson(reader: JsonReader): ValidateCodeRequest {
        var code: Int? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                1 ->
                    email = emailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                            "email", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing fields are checked only after the whole object is read, so keys may come in any
        // order; a repeated key keeps its last value.
        return ValidateCodeRequest(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateCodeRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("email")
        emailAdapter.toJson(writer, value.email)
        writer.endObject()
    }
}
