/*
 * Converts RouteResponse to and from a JSON object whose only key is "data", mapped to the
 * responseData property. The nested object goes through a RouteResponseData adapter obtained from
 * Moshi. While reading, a bit mask notes whether "data" was present. That choice selects either
 * the direct constructor or a cached reflective constructor that applies the property default.
 * Writing always emits the "data" key around the nested value.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteResponse>() {
  /**
   * Holds the reflective constructor once found, so getDeclaredConstructor runs at most once per
   * thread race instead of on every missing "data" key.
   */
  @Volatile
  private var constructorRef: Constructor<RouteResponse>? = null

  public override fun fromJson(reader: JsonReader): RouteResponse {
    var responseData: RouteResponseData? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped along with their values; only "data", index 0, is
      // decoded.
      when (reader.selectName(options)) {
        0 -> {
          responseData = responseDataAdapter.fromJson(reader)
          // Bit 0 is cleared once "data" is seen, whatever its value, so {"data":null} still uses
          // the direct constructor.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"data":{}} turns -1 into -2, which matches 0xfffffffe; {"other":1} keeps -1 and
    // needs the default-applying constructor.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RouteResponse(
        responseData = responseData
      )
    } else {
      val _arg0Original: RouteResponseData? = responseData
      val localConstructor: Constructor<RouteResponse> = this.constructorRef
          ?: RouteResponse::class.java.getDeclaredConstructor(RouteResponseData::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Passing the untouched mask of -1 makes responseData take its declared default; null fills
      // the marker argument.
      localConstructor.newInstance(
          _arg0Original, _mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, `value`: RouteResponse?) {
    // The adapter itself rejects null; callers wanting null output must wrap it with nullSafe as
    // the message says.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    responseDataAdapter.toJson(writer, `value`.responseData)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RouteResponse)"

  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The last argument is the property name used by Moshi when reporting errors for this field.
   */
  private val responseDataAdapter: JsonAdapter<RouteResponseData?> =
      moshi.adapter<RouteResponseData?>(RouteResponseData::class.java, emptySet(), "responseData")
}
