/*
 * Reads and writes a RefreshTokenRequest as a JSON object with one refresh_token key, using a
 * Moshi String adapter for the value. Reading fails unless that key is present with a non-null
 * value.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RefreshTokenRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshTokenRequest>() {

    /**
     * selectName returns 0 for refresh_token and -1 for any other key, which falls to the else
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshTokenRequest {
        reader.beginObject()
        var refreshToken: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is caught after the loop
                // by missingProperty; a repeated key keeps the last value.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refreshToken", "refresh_token", reader)
                else -> {
                    // Unknown keys are dropped together with their values so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshTokenRequest(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refresh_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshTokenRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refresh_token")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RefreshTokenRequest")
        append(')')
    }
}
