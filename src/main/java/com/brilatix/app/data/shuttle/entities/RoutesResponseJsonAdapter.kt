/*
 * Converts RoutesResponse to and from a JSON object keyed by "data", bound to the responseData
 * property. A RoutesResponseData adapter from Moshi handles the nested object. fromJson tracks the
 * key's presence in a bit mask. When the key is present it calls the constructor directly. When it
 * is absent it uses a lazily cached reflective constructor that fills in the default. toJson
 * mirrors this by always writing "data".
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutesResponse>() {
  @Volatile
  private var constructorRef: Constructor<RoutesResponse>? = null

  public override fun fromJson(reader: JsonReader): RoutesResponse {
    var responseData: RoutesResponseData? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Only "data" matches index 0; other names return -1 and their values are discarded unread.
      when (reader.selectName(options)) {
        0 -> {
          responseData = responseDataAdapter.fromJson(reader)
          // Any occurrence of "data", including a null value, clears bit 0 and selects the direct
          // constructor below.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":{"routes":[]}} gives -2 and calls RoutesResponse directly; an empty object
    // keeps -1.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RoutesResponse(
        responseData = responseData
      )
    } else {
      val _arg0Original: RoutesResponseData? = responseData
      val localConstructor: Constructor<RoutesResponse> = this.constructorRef
          ?: RoutesResponse::class.java.getDeclaredConstructor(RoutesResponseData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing -1 unchanged asks the constructor to substitute the default for responseData, with
      // null as the marker.
      localConstructor.newInstance(
          _arg0Original, _mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: RoutesResponse?) {
    // Nulls are rejected here rather than written; wrapping with nullSafe is the documented way to
    // allow them.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    responseDataAdapter.toJson(writer, `value`.responseData)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RoutesResponse)"

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The property name passed as the last argument labels this field in Moshi error messages.
   */
  private val responseDataAdapter: JsonAdapter<RoutesResponseData?> =
      moshi.adapter<RoutesResponseData?>(RoutesResponseData::class.java, emptySet(), "responseData")
}
