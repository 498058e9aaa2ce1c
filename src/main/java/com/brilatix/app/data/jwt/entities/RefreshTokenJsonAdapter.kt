/*
 * Reads and writes RefreshToken JSON by matching the token and expires_in names against an options
 * table and passing each value to a String or boxed Long adapter taken from Moshi.
 */
package com.brilatix.app.data.jwt.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [RefreshToken].
 *
 * This class is non-public. Consumers of this API should use [JsonAdapter.Factory] classes to
 * create instances.
 */
class RefreshTokenJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefreshToken>() {
  /**
   * selectName yields 0 for token and 1 for expires_in, the indices the when in fromJson expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "expires_in")

  private val tokenAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  private val expiresInAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaObjectType,
      emptySet(), "expiresIn")

  override fun fromJson(reader: JsonReader): RefreshToken {
    // Missing keys leave their field null rather than failing, so an empty object {} yields
    // RefreshToken(null, null).
    var token: String? = null
    var expiresIn: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = tokenAdapter.fromJson(reader)
        1 -> expiresIn = expiresInAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RefreshToken(
        token = token,
        expiresIn = expiresIn
    )
  }

  /**
   * Both names are always written in this order, token first, whatever order they had when read.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshToken?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.name("expires_in")
    expiresInAdapter.toJson(writer, value_.expiresIn)
    writer.endObject()
  }

  /**
   * 34 is the exact length of GeneratedJsonAdapter(RefreshToken): 21 + 12 + 1 characters.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RefreshToken").append(')')
    }
}
