/*
 * Reads and writes LoginV2 JSON with Moshi: field names are matched through a prebuilt options
 * table, and each value goes to a per-type adapter obtained from the Moshi instance at
 * construction. fromJson fills nullable locals and builds the object at the end, while toJson
 * emits the same four names in a fixed order.
 */
package com.brilatix.app.data.jwt.entities

import com.brilatix.app.data.auth.entities.UserAuth
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoginV2].
 *
 * This class is non-public. Consumers of this API should use [JsonAdapter.Factory] classes to
 * create instances.
 */
class LoginV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginV2>() {
  /**
   * The order here sets the indices selectName returns, from user as 0 to refresh_token as 3,
   * matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user", "token", "expires_in",
      "refresh_token")

  private val userAdapter: JsonAdapter<UserAuth> = moshi.adapter<UserAuth>(UserAuth::class.java,
      emptySet(), "user")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  /**
   * javaObjectType selects the boxed java.lang.Long, so the adapter can represent a missing or
   * null expires_in.
   */
  private val expiresInAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  private val refreshTokenAdapter: JsonAdapter<RefreshToken> =
      moshi.adapter<RefreshToken>(RefreshToken::class.java, emptySet(), "refreshToken")

  override fun fromJson(reader: JsonReader): LoginV2 {
    // Keys absent from the JSON leave their local null; if a key repeats, the later value wins
    // because each read overwrites the local.
    var user: UserAuth? = null
    var token: String? = null
    var expiresIn: Long? = null
    var refreshToken: RefreshToken? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> user = userAdapter.fromJson(reader)
        1 -> token = tokenAdapter.fromJson(reader)
        2 -> expiresIn = expiresInAdapter.fromJson(reader)
        3 -> refreshToken = refreshTokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginV2(
        user = user,
        token = token,
        expiresIn = expiresIn,
        refreshToken = refreshToken
    )
  }

  /**
   * Whether null fields are actually written depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: LoginV2?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user")
    userAdapter.toJson(writer, value_.user)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("expires_in")
    expiresInAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token")
    refreshTokenAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }

  /**
   * Capacity 29 is the exact length of GeneratedJsonAdapter(LoginV2): 21 + 7 + 1 characters.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("LoginV2").append(')')
    }
}
