/*
 * Reads and writes SsoUserName as a JSON object with given_name and family_name keys, using one
 * nullable String adapter for both fields. fromJson reads the object once, matching each key by
 * its index in options; keys that are absent leave their field null.
 */
package com.brilatix.app.data.sso.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SsoUserNameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SsoUserName>() {
  /**
   * Indices 0 and 1 are the selectName results used in fromJson, so reordering these names would
   * swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("given_name", "family_name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "givenName")

  override fun toString(): String = "GeneratedJsonAdapter(SsoUserName)"

  override fun fromJson(reader: JsonReader): SsoUserName {
    var givenName: String? = null
    var familyName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> givenName = stringAdapter.fromJson(reader)
        1 -> familyName = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SsoUserName(
        givenName = givenName,
        familyName = familyName
    )
  }

  override fun toJson(writer: JsonWriter, value_: SsoUserName?) {
    // Only a non-null object can be written; callers needing null support must wrap this adapter,
    // as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("given_name")
    stringAdapter.toJson(writer, value_.givenName)
    writer.name("family_name")
    stringAdapter.toJson(writer, value_.familyName)
    writer.endObject()
  }
}
