/*
 * Moshi adapter for FontsHolder that reads heading, title and body through one shared Font adapter
 * and skips any other name. A bit mask records which of the three names appeared. Only when all
 * three appear does it call the primary constructor. Otherwise it passes the mask to the synthetic
 * default-argument constructor, which is cached after its first reflective lookup.
 */
package com.brilatix.app.data.theme.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FontsHolderJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FontsHolder>() {
  @Volatile
  private var constructorRef: Constructor<FontsHolder>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("heading", "title", "body")

  private val fontAdapter: JsonAdapter<Font?> = moshi.adapter(Font::class.java, emptySet(),
      "header")

  override fun fromJson(reader: JsonReader): FontsHolder {
    var header: Font? = null
    var title: Font? = null
    var body: Font? = null

    // Bits 0, 1 and 2 stand for heading, title and body, and each is cleared as its field is read.
    // With all three read, mask is 0xfffffff8. With heading and title read but not body, it is
    // 0xfffffffc, so body takes its null default.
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
          header = fontAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = fontAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          body = fontAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    return if (mask == 0xfffffff8.toInt()) {
      FontsHolder(
          header = header,
          title = title,
          body = body
      )
    } else {
      val localConstructor: Constructor<FontsHolder> = this.constructorRef ?:
          FontsHolder::class.java.getDeclaredConstructor(Font::class.java, Font::class.java,
          Font::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          header,
          title,
          body,
          mask,
          null
      )
    }
  }

  /**
   * A null value must be wrapped with nullSafe. All three names are always written, and each font,
   * null or not, goes to fontAdapter.
   */
  override fun toJson(writer: JsonWriter, value: FontsHolder?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    fontAdapter.toJson(writer, value.header)
    writer.name("title")
    fontAdapter.toJson(writer, value.title)
    writer.name("body")
    fontAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("FontsHolder").append(')') }
}
