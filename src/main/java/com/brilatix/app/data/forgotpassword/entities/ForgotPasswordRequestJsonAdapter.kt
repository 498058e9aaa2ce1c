/*
 * Converts ForgotPasswordRequest to and from JSON. While looping over keys, fromJson collects each
 * of the three fields into a nullable local and skips unknown keys. It then builds the request and
 * fails on any field still unset. toJson writes all three fields in a fixed order.
 */
package com.brilatix.app.data.forgotpassword.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ForgotPasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ForgotPasswordRequest>() {
  /**
   * selectName returns an index into this list, so the order here must match the when branches 0,
   * 1 and 2.
   */
  val options: JsonReader.Options = JsonReader.Options.of("code", "email", "new_password")
  val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "code")

  /**
   * One String adapter serves both email and new_password.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
    var code: Int? = null
    var email: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull. The first argument is the Kotlin property
        // name and the second is the JSON key.
        0 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
              reader)
        }
        2 -> {
          newPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("newPassword",
              "new_password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ForgotPasswordRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "new_password",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ForgotPasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    intAdapter.toJson(writer, value.code)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("new_password")
    stringAdapter.toJson(writer, value.newPassword)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ForgotPasswordRequest)"
}
