/*
 * Converts JSON objects to and from UpdateBlockerWhitelabel for Moshi. fromJson matches the five
 * known keys by index against a prepared options table. It reads each one through a single shared
 * nullable String adapter and skips every other key. One bit per field records which keys were
 * present. If all five were, the primary constructor builds the object; otherwise a lazily cached
 * reflective constructor applies Kotlin defaults to the missing ones. toJson writes all five names
 * in a fixed order and throws on a null root value.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBlockerWhitelabelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateBlockerWhitelabel>() {
  /**
   * The index order here must match the branch numbers in fromJson and the bit assigned to each
   * field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "ios_url", "android_url",
      "icon_url", "brand_identifier")

  /**
   * One adapter serves all five fields since each is a nullable String; "uuid" is only the field
   * name passed with the lookup.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<UpdateBlockerWhitelabel>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UpdateBlockerWhitelabel").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateBlockerWhitelabel {
    reader.beginObject()

    var uuid: String? = null
    var iosUrl: String? = null
    var androidUrl: String? = null
    var iconUrl: String? = null
    var brandIdentifier: String? = null


    // Bits 0 to 4 stand for uuid, iosUrl, androidUrl, iconUrl and brandIdentifier; a bit still set
    // means that key was not seen.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          iosUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          androidUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }

        3 -> {
          iconUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }

        4 -> {
          brandIdentifier = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }

        -1 -> {
          // Skipping both name and value lets unknown keys pass without breaking the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xffffffe0 has bits 0 to 4 cleared, meaning all five keys appeared, even if some carried
    // JSON null.
    if (mask0 == 0xffffffe0.toInt()) {
      return UpdateBlockerWhitelabel(
          uuid = uuid,
          iosUrl = iosUrl,
          androidUrl = androidUrl,
          iconUrl = iconUrl,
          brandIdentifier = brandIdentifier,
      )
    } else {
      // Example: if only uuid and android_url are present, -1 & ~1 & ~4 = 0xfffffffa. Bits 1, 3
      // and 4 stay set, so iosUrl, iconUrl and brandIdentifier take their null defaults.
      val localConstructor: Constructor<UpdateBlockerWhitelabel> = this.constructorRef ?:
          UpdateBlockerWhitelabel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          uuid,
          iosUrl,
          androidUrl,
          iconUrl,
          brandIdentifier,
          mask0,
          null
      )
    }
  }

  /**
   * Output key order is fixed here, whatever order the keys arrived in during fromJson.
   */
  override fun toJson(writer: JsonWriter, `value`: UpdateBlockerWhitelabel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, `value`.uuid)
    writer.name("ios_url")
    stringAdapter.toJson(writer, `value`.iosUrl)
    writer.name("android_url")
    stringAdapter.toJson(writer, `value`.androidUrl)
    writer.name("icon_url")
    stringAdapter.toJson(writer, `value`.iconUrl)
    writer.name("brand_identifier")
    stringAdapter.toJson(writer, `value`.brandIdentifier)
    writer.endObject()
  }
}
