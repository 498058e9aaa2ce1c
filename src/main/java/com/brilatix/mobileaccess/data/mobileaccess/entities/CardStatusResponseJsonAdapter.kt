/*
 * Reads and writes CardStatusResponse as JSON with Moshi, handing the nested data object to the
 * adapter Moshi supplies for Data. While reading, a bit mask records which parameters that have
 * defaults were present. If data appeared, the class is built directly. Otherwise a cached
 * reflective constructor receives the mask, so the declared default is applied.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CardStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CardStatusResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<Data?> = moshi.adapter(Data::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<CardStatusResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CardStatusResponse)"

  override fun fromJson(reader: JsonReader): CardStatusResponse {
    var data: Data? = null
    // All bits start set. Bit 0 is cleared once a data field is read, even an explicit JSON null,
    // which leaves the mask at 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return CardStatusResponse(
          data = data
      )
    }
    // The constructor is looked up once and kept in the volatile field. Concurrent first calls may
    // each look it up, but they all store the same constructor.
    val constructorRef = this.constructorRef
        ?: CardStatusResponse::class.java.getDeclaredConstructor(Data::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return constructorRef.newInstance(
        data,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value: CardStatusResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
