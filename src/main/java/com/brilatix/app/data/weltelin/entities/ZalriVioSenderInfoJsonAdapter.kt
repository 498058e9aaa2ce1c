/*
 * Reads and writes ZalriVioSenderInfo as a JSON object with eight snake_case keys. fromJson reads
 * each known key through a shared string or Boolean adapter, skips unknown keys and clears one
 * mask0 bit per key seen. That bit pattern then decides between the plain constructor and a cached
 * reflective one that applies the Kotlin defaults to missing fields. toJson writes all eight keys
 * in the order of options.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZalriVioSenderInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalriVioSenderInfo>() {
  /**
   * A name's position here is both its branch number in fromJson and its mask0 bit, so changing
   * the order means changing both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "first_name", "last_name",
      "email", "company_name", "avatar_url", "is_contactable", "is_name_hidden")

  /**
   * One adapter serves all six text fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Requested as the boxed type to match the nullable isContactable and isNameHidden.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isContactable")

  @Volatile
  private var constructorRef: Constructor<ZalriVioSenderInfo>? = null

  override fun fromJson(reader: JsonReader): ZalriVioSenderInfo {
    var uuid: String? = null
    var firstName: String? = ""
    var lastName: String? = ""
    var email: String? = ""
    var companyName: String? = ""
    var avatarUrl: String? = ""
    var isContactable: Boolean? = false
    var isNameHidden: Boolean? = false
    // Bits 0 to 7 follow the order of options, and each key found clears its bit, so 0xffffff00
    // means all eight were present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          email = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          companyName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          avatarUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          isContactable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          isNameHidden = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only uuid and email leaves mask0 at 0xfffffff6, so the reflective
    // constructor below supplies defaults for the six missing fields.
    if (mask0 == 0xffffff00.toInt()) {
      return ZalriVioSenderInfo(
          uuid = uuid,
          firstName = firstName,
          lastName = lastName,
          email = email,
          companyName = companyName,
          avatarUrl = avatarUrl,
          isContactable = isContactable,
          isNameHidden = isNameHidden
      )
    }
    // Resolved on first need and kept in constructorRef; its parameters are the eight fields, the
    // Int mask and the marker type.
    val localConstructor: Constructor<ZalriVioSenderInfo> = this.constructorRef ?:
        ZalriVioSenderInfo::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // The final null fills the marker parameter.
    return localConstructor.newInstance(
        uuid,
        firstName,
        lastName,
        email,
        companyName,
        avatarUrl,
        isContactable,
        isNameHidden,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZalriVioSenderInfo?) {
    // Null input is rejected; callers that need null output wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("first_name")
    stringAdapter.toJson(writer, value_.firstName)
    writer.name("last_name")
    stringAdapter.toJson(writer, value_.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("avatar_url")
    stringAdapter.toJson(writer, value_.avatarUrl)
    writer.name("is_contactable")
    booleanAdapter.toJson(writer, value_.isContactable)
    writer.name("is_name_hidden")
    booleanAdapter.toJson(writer, value_.isNameHidden)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ZalriVioSenderInfo").append(')') }
}
