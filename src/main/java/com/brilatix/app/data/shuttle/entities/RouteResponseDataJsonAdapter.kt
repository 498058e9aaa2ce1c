/*
 * Reads and writes RouteResponseData as a JSON object with one "route" key, and hands the nested
 * value to a Route adapter taken from the supplied Moshi. fromJson records in a bit mask whether
 * "route" appeared. If it did, the plain constructor is called. Otherwise a reflective constructor
 * that accepts the mask applies the class default. The options table and routeAdapter are
 * initialized when the adapter is built, so both exist before either method runs.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteResponseData>() {
  @Volatile
  private var constructorRef: Constructor<RouteResponseData>? = null

  public override fun fromJson(reader: JsonReader): RouteResponseData {
    var route: Route? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is the position of "route" in options; -1 marks any other name, whose value is
      // skipped so extra keys are ignored.
      when (reader.selectName(options)) {
        0 -> {
          route = routeAdapter.fromJson(reader)
          // Cleared even when the JSON value is null, so an explicit null and a missing key take
          // different paths; a repeated key simply overwrites route.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"route":{...}} gives -1 and 0xfffffffe = -2, the direct call; {} leaves -1 and
    // falls to the reflective branch.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RouteResponseData(
        route = route
      )
    } else {
      val _arg0Original: Route? = route
      val localConstructor: Constructor<RouteResponseData> = this.constructorRef
          ?: RouteResponseData::class.java.getDeclaredConstructor(Route::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // A mask of -1 tells the constructor to use the default for route; the trailing null fills
      // the marker parameter.
      localConstructor.newInstance(
          _arg0Original,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RouteResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key is written even when route is null, and the nested adapter decides how that null is
    // emitted.
    writer.name("route")
    routeAdapter.toJson(writer, value.route)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RouteResponseData)"

  private val options: JsonReader.Options = JsonReader.Options.of("route")

  private val routeAdapter: JsonAdapter<Route?> = moshi.adapter<Route?>(Route::class.java,
      emptySet(), "route")
}
