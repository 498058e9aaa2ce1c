/*
 * Reads and writes Auth as a JSON object with "user" and "token" keys, handing each value to its
 * own Moshi adapter. Both properties are nullable, so a missing key and an explicit JSON null both
 * leave the value null, and no presence tracking or validation is needed. Unknown keys are
 * skipped. toJson always emits both keys and throws if the Auth itself is null.
 */
package com.brilatix.app.data.auth.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AuthJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Auth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("user", "token")

    private val userAdapter: JsonAdapter<UserAuth?> = moshi.adapter(UserAuth::class.java,
        emptySet(), "user")

    private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): Auth {
        var user: UserAuth? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options: 0 for "user", 1 for
            // "token", and -1 for anything else.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> user = userAdapter.fromJson(reader)
                1 -> token = tokenAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Auth(
            user = user,
            token = token
        )
    }

    override fun toJson(writer: JsonWriter, value: Auth?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("token")
        tokenAdapter.toJson(writer, value.token)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
            append("GeneratedJsonAdapter(").append("Auth").append(')')
        }
}
