/*
 * Reads and writes FontResponse as JSON with Moshi, using one String adapter for both keys.
 * fromJson clears one mask bit for each key it sees. If either key is missing, it builds the
 * object through the cached Kotlin defaults constructor, so the missing property gets its null
 * default.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FontResponse>() {
  @Volatile private var constructorRef: Constructor<FontResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("url", "font_family")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "url")

  override fun fromJson(reader: JsonReader): FontResponse {
    var url: String? = null
    var fontFamily: String? = null
    // Bit 0 tracks url and bit 1 tracks font_family; unknown keys leave the mask unchanged.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          url = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          fontFamily = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. With only url present, the mask is 0xfffffffe
    // and font_family comes from its default.
    if (mask == 0xfffffffc.toInt()) {
      return FontResponse(
          url = url,
          fontFamily = fontFamily
      )
    }
    // The constructor is looked up once and kept in the volatile field for later calls where a key
    // is missing.
    val localConstructor: Constructor<FontResponse> = this.constructorRef ?:
        FontResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
        url, 
        fontFamily, 
        mask, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FontResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("font_family")
    stringAdapter.toJson(writer, value_.fontFamily)
    writer.endObject()
  }

  /**
   * The capacity of 34 matches the length of the built string.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("FontResponse").append(')')
    }
}
