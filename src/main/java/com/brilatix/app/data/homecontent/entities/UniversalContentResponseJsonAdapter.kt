/*
 * Converts UniversalContentResponse to and from JSON, reading only the "data" key and skipping
 * every other key. fromJson records in mask0 whether "data" appeared. It then calls the
 * constructor directly or, when "data" was missing, uses a cached reflective constructor that
 * fills in the default. toJson always writes "data", even when it is null.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UniversalContentResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UniversalContentResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<UniversalContentData?> =
      moshi.adapter(UniversalContentData::class.java, emptySet(), "data")

  /**
   * Cached after the first reflective lookup. Racing first calls may each look it up, and each
   * stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UniversalContentResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"UniversalContentResponse"})"

  override fun fromJson(reader: JsonReader): UniversalContentResponse {
    var data: UniversalContentData? = null
    // All bits set means no parameter has been read yet; bit 0 stands for data.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null stays null rather than
          // falling back to the default.
          mask0 = mask0 and 0xfffffffe.toInt()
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
      return UniversalContentResponse(
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<UniversalContentResponse> =
          this.constructorRef ?:
              UniversalContentResponse::class.java.getDeclaredConstructor(UniversalContentData::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell the constructor which parameters to replace with their defaults;
      // the trailing null fills the marker slot.
      return localConstructor.newInstance(
          data,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UniversalContentResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
