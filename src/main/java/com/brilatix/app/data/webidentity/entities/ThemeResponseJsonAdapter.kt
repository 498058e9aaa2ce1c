/*
 * Maps JSON objects to ThemeResponse and back with Moshi. A shared string adapter handles the
 * three text members, and a separate adapter handles the nested font object. fromJson clears one
 * mask bit for each member it sees. Unless all four arrived, it builds the result through a cached
 * reflective constructor that fills in the missing members with defaults. toJson writes all four
 * names in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ThemeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeResponse>() {
  /**
   * Positions 0 to 3 here are the cases in fromJson and correspond to mask bits 1, 2, 4 and 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary1", "primary2",
      "primary_font_color", "font")

  /**
   * One string adapter serves primary1, primary2 and primary_font_color alike.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "primary1")

  private val fontAdapter: JsonAdapter<FontsHolderResponse?> =
      moshi.adapter(FontsHolderResponse::class.java, emptySet(), "font")

  @Volatile
  private var constructorRef: Constructor<ThemeResponse>? = null

  override fun fromJson(reader: JsonReader): ThemeResponse {
    var primary1: String? = null
    var primary2: String? = null
    var primaryFontColor: String? = null
    var font: FontsHolderResponse? = null
    var localConstructor = constructorRef
    // Bits 0 to 3 stand for primary1, primary2, primaryFontColor and font. Each bit is cleared
    // when its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          primary1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          primary2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          primaryFontColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          font = fontAdapter.fromJson(reader)
          // 8.inv() clears bit 3 only and leaves the other three flags unchanged.
          mask0 = mask0 and (8.inv())
        }
      }
    }
    reader.endObject()
    // The low four bits are all zero only when every member was present. For example,
    // {"primary1":"a","font":{}} gives -1 & ~1 & ~8 = 0xfffffff6. The reflective constructor then
    // runs with bits 1 and 2 still set, so primary2 and primaryFontColor take their declared
    // defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters have reflection default values, using fast canonical constructor.
      return ThemeResponse(
          primary1 = primary1,
          primary2 = primary2,
          primaryFontColor = primaryFontColor,
          font = font
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The arguments follow the declaration order of the four properties, then the mask and the
        // marker. If they stop matching the class, getDeclaredConstructor throws
        // NoSuchMethodException.
        localConstructor = ThemeResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, FontsHolderResponse::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          primary1,
          primary2,
          primaryFontColor,
          font,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ThemeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Members are written in declaration order. Null values are included as far as the writer's
    // null handling allows.
    writer.beginObject()
    writer.name("primary1")
    stringAdapter.toJson(writer, value_.primary1)
    writer.name("primary2")
    stringAdapter.toJson(writer, value_.primary2)
    writer.name("primary_font_color")
    stringAdapter.toJson(writer, value_.primaryFontColor)
    writer.name("font")
    fontAdapter.toJson(writer, value_.font)
    writer.endObject()
  }

  /**
   * 35 is 21 characters for "GeneratedJsonAdapter(", plus 13 for "ThemeResponse", plus 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ThemeResponse").append(')') }
}
