/*
 * Reads and writes SignUpAuth as a JSON object with "token" and "user" keys, using Moshi's String
 * adapter and the adapter Moshi provides for SignUpAuthUser. SignUpAuth declares no defaults, so
 * fromJson needs no mask. Keys that are absent leave their local at null, and the constructor is
 * called directly.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class SignUpAuthJsonAdapter(moshi: Moshi) : JsonAdapter<SignUpAuth>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String>(String::class.java, emptySet(), "token")

    private val signUpAuthUserAdapter: JsonAdapter<SignUpAuthUser?> =
        moshi.adapter<SignUpAuthUser>(SignUpAuthUser::class.java, emptySet(), "user")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SignUpAuth" + ")"
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): SignUpAuth {
        var responseToken: String? = null
        var user: SignUpAuthUser? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated key overwrites the
            // earlier one, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> responseToken = stringAdapter.fromJson(reader)
                1 -> user = signUpAuthUserAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An input of {} still yields a SignUpAuth, with token and user both null.
        return SignUpAuth(
            token = responseToken,
            user = user
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: SignUpAuth?) {
        // Only a non-null value can be written; wrapping with nullSafe() lets null be written as
        // JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when their values are null.
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("user")
        signUpAuthUserAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
