/*
 * Converts JSON objects to and from UpdateBlockerData for Moshi. fromJson reads only the "data"
 * key through the nested whitelabels adapter and skips any other key. A bit mask records whether
 * that key appeared. If it did, the primary constructor is called; if not, a cached reflective
 * constructor that applies Kotlin defaults is used. toJson always writes the "data" name and
 * rejects a null root value.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBlockerDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateBlockerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val whitelabelsAdapter: JsonAdapter<UpdateBlockerWhitelabels?> =
      moshi.adapter(UpdateBlockerWhitelabels::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<UpdateBlockerData>? = null

  /**
   * Capacity 39 is the exact length of "GeneratedJsonAdapter(UpdateBlockerData)": 21 + 17 + 1
   * characters.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UpdateBlockerData").append(')')
    }

  override fun fromJson(reader: JsonReader): UpdateBlockerData {
    reader.beginObject()

    var data: UpdateBlockerWhitelabels? = null


    // All bits set means every parameter still takes its default; reading "data" clears bit 0.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = whitelabelsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        -1 -> {
          // Both name and value of an unknown key are skipped so the reader stays aligned on the
          // next property.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // Example: {"data":{}} clears bit 0, giving 0xfffffffe, so the direct call runs; {} leaves -1
    // and falls to the defaults path.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdateBlockerData(
          data = data,
      )
    } else {
      // The Kotlin default-argument constructor takes the values, the mask and a marker, and set
      // bits select the declared default (null). It is looked up once and then reused through the
      // volatile field.
      val localConstructor: Constructor<UpdateBlockerData> = this.constructorRef ?:
          UpdateBlockerData::class.java.getDeclaredConstructor(UpdateBlockerWhitelabels::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: UpdateBlockerData?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    whitelabelsAdapter.toJson(writer, `value`.data)
    writer.endObject()
  }
}
