/*
 * Reads and writes RefreshedToken JSON objects, handing each of the three keys to a Moshi adapter
 * for String, boxed Long or RefreshToken. Every field is optional: fromJson leaves a missing key
 * null instead of failing and skips unknown keys. toJson passes each value, null or not, to its
 * adapter in a fixed key order.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RefreshedTokenJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefreshedToken>() {

    private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in",
        "refresh_token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    /**
     * javaObjectType requests the adapter for the boxed Long type, which lets expiresIn hold null
     * rather than a primitive long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "expiresIn")

    private val refreshTokenAdapter: JsonAdapter<RefreshToken> =
        moshi.adapter(RefreshToken::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): RefreshedToken {
        reader.beginObject()
        var token: String? = null
        var expiresIn: Long? = null
        var refreshToken: RefreshToken? = null
        while (reader.hasNext()) {
            // The index follows the order of names in options: 0 is token, 1 is expires_in, 2 is
            // refresh_token; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                1 -> expiresIn = longAdapter.fromJson(reader)
                2 -> refreshToken = refreshTokenAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshedToken(
            token = token,
            expiresIn = expiresIn,
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: RefreshedToken?) {
        if (value == null) {
            // A null root value throws, so callers that need to write null must wrap this adapter
            // with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        // Null values go through the same adapters; whether the key is kept for a null depends on
        // the writer's serializeNulls setting.
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        refreshTokenAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("RefreshedToken").append(')')
    }
}
