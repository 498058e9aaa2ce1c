/*
 * Reads and writes FontsHolderResponse as JSON with Moshi, passing each of the three nested
 * objects to a single FontResponse adapter obtained from Moshi. fromJson records in a mask which
 * keys it has seen. It uses the plain constructor when all three appeared and the cached defaults
 * constructor otherwise. toJson writes heading, title and body in that order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontsHolderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FontsHolderResponse>() {
  @Volatile private var constructorRef: Constructor<FontsHolderResponse>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("heading", "title", "body")

  /**
   * This one adapter serves all three keys, so every nested object goes through the same
   * FontResponse parsing.
   */
  private val fontResponseAdapter: JsonAdapter<FontResponse?> =
      moshi.adapter<FontResponse>(FontResponse::class.java, emptySet(), "header")

  override fun fromJson(reader: JsonReader): FontsHolderResponse {
    var header: FontResponse? = null
    var title: FontResponse? = null
    var body: FontResponse? = null
    // Bits 0, 1 and 2 stand for heading, title and body, following the order in options.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          header = fontResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = fontResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          body = fontResponseAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has bits 0 to 2 cleared, so all three keys appeared. With only heading and body,
    // bit 1 stays set, which gives 0xfffffffa, and title takes its default.
    if (mask == 0xfffffff8.toInt()) {
      return FontsHolderResponse(
          header = header,
          title = title,
          body = body
      )
    }
    // The parameter types must match the synthetic constructor: three FontResponse values, then
    // the Int mask, then the marker.
    val localConstructor: Constructor<FontsHolderResponse> = this.constructorRef ?:
        FontsHolderResponse::class.java.getDeclaredConstructor(FontResponse::class.java,
            FontResponse::class.java, FontResponse::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
        header, 
        title, 
        body, 
        mask, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FontsHolderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    fontResponseAdapter.toJson(writer, value_.header)
    writer.name("title")
    fontResponseAdapter.toJson(writer, value_.title)
    writer.name("body")
    fontResponseAdapter.toJson(writer, value_.body)
    writer.endObject()
  }

  /**
   * The capacity of 41 matches the length of the built string.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("FontsHolderResponse").append(')')
    }
}
