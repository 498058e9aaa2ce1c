/*
 * Converts SsoAuthenticate to and from a JSON object with the keys email, uuid and token, using
 * the same scheme as the SAML provider adapter. Keys read in any order clear bits in a mask, and
 * any missing key sends construction through a cached reflective defaults constructor. toJson
 * writes all three keys in that order.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SsoAuthenticateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SsoAuthenticate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email",
      "uuid", "token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  @Volatile
  private var constructorRef: Constructor<SsoAuthenticate>? = null

  override fun fromJson(reader: JsonReader): SsoAuthenticate {
    var email: String? = null
    var uuid: String? = null
    var token: String? = null
    // Bits 0, 1 and 2 stand for email, uuid and token.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          email = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          token = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three keys were read. For example, a body with only token leaves the
    // mask at 0xfffffffb, so the reflective constructor defaults email and uuid to null.
    if (mask == 0xfffffff8.toInt()) {
      return SsoAuthenticate(
          email = email,
          uuid = uuid,
          token = token
      )
    }
    // Looked up once and then cached. Its parameter list must match the three properties followed
    // by the int mask and the marker.
    val localConstructor = constructorRef ?:
        SsoAuthenticate::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return localConstructor.newInstance(
        email,
        uuid,
        token,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: SsoAuthenticate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SsoAuthenticate)"
}
