/*
 * Moshi adapter for Font that reads url and font_family, skips unknown names, and records in a bit
 * mask which fields appeared. When both fields appear, it calls the primary constructor. Otherwise
 * it calls Kotlin's synthetic default-argument constructor, so each missing field gets its
 * declared default.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Font>() {
  @Volatile
  private var constructorRef: Constructor<Font>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("url", "font_family")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): Font {
    var url: String? = null
    var fontFamily: String? = null

    // Bit 0 stands for url and bit 1 for font_family, and a cleared bit means the field was read.
    // With both read, mask is 0xfffffffc. With only url read, it is 0xfffffffe, so fontFamily
    // falls back to "". An explicit JSON null still clears the bit and gives null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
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
    return if (mask == 0xfffffffc.toInt()) {
      Font(
          url = url,
          fontFamily = fontFamily
      )
    } else {
      // The reflective lookup is cached. Two threads may both look it up, but they store equal
      // constructors.
      val localConstructor: Constructor<Font> = this.constructorRef ?:
          Font::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          url,
          fontFamily,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Font?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("font_family")
    stringAdapter.toJson(writer, value.fontFamily)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Font").append(')') }
}
