/*
 * Converts SignUpV2 to and from a JSON object with keys user, token, expires_in and refresh_token,
 * each handled by a Moshi adapter obtained once in the constructor. fromJson accepts any subset of
 * the keys in any order, leaving missing ones null, and skips unknown keys with their values.
 * toJson rejects a null root value and passes each field, null or not, to its adapter in a fixed
 * key order.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.signup.entities.SignUpAuthUser
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SignUpV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<SignUpV2>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user", "token", "expires_in",
        "refresh_token")

    /**
     * The last argument only names the property in Moshi's error if no adapter for SignUpAuthUser
     * can be found.
     */
    private val userAdapter: JsonAdapter<SignUpAuthUser> = moshi.adapter(SignUpAuthUser::class.java,
        emptySet(), "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "expiresIn")

    private val refreshTokenAdapter: JsonAdapter<RefreshToken> =
        moshi.adapter(RefreshToken::class.java, emptySet(), "refreshToken")

    override fun fromJson(reader: JsonReader): SignUpV2 {
        reader.beginObject()
        var user: SignUpAuthUser? = null
        var token: String? = null
        var expiresIn: Long? = null
        var refreshToken: RefreshToken? = null
        while (reader.hasNext()) {
            // Position in options decides the branch: user 0, token 1, expires_in 2, refresh_token
            // 3; so {"token":"a","x":1} sets token to a, skips x and leaves the other fields null.
            when (reader.selectName(options)) {
                0 -> user = userAdapter.fromJson(reader)
                1 -> token = stringAdapter.fromJson(reader)
                2 -> expiresIn = longAdapter.fromJson(reader)
                3 -> refreshToken = refreshTokenAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SignUpV2(
            user = user,
            token = token,
            expiresIn = expiresIn,
            refreshToken = refreshToken
        )
    }

    override fun toJson(writer: JsonWriter, value: SignUpV2?) {
        // A null root value throws; writing null requires wrapping this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("expires_in")
        longAdapter.toJson(writer, value.expiresIn)
        writer.name("refresh_token")
        refreshTokenAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("SignUpV2").append(')')
    }
}
