/*
 * Reads and writes RoutesResponseData as a JSON object with a single "routes" array. The elements
 * are decoded by a List<Route> adapter built from a parameterized type, so each element is parsed
 * as a Route. fromJson records in a bit mask whether the key was seen. It then calls the plain
 * constructor or, when the key is missing, a cached reflective constructor that applies the
 * default. toJson always writes the "routes" key.
 */
package com.brilatix.app.data.shuttle.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoutesResponseDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoutesResponseData>() {
  /**
   * Cached after the first lookup for a payload without "routes"; volatile so threads sharing the
   * adapter can reuse it.
   */
  @Volatile
  private var constructorRef: Constructor<RoutesResponseData>? = null

  public override fun fromJson(reader: JsonReader): RoutesResponseData {
    var routes: List<Route>? = null
    // A cleared bit marks a property read from JSON; set bits take the constructor default.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          routes = routesAdapter.fromJson(reader)
          // Clearing bit 0 marks routes as supplied, even if the array is empty or null; a later
          // duplicate key replaces the earlier list.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"routes":[]} yields -2, equal to 0xfffffffe, and builds directly with an empty
    // list; {} stays -1 and goes reflective.
    return if (_mask0 == 0xfffffffe.toInt()) {
      RoutesResponseData(
        routes = routes
      )
    } else {
      val _arg0Original: List<Route>? = routes
      // The lookup uses the raw List class because the element type is erased in the constructor
      // signature.
      val localConstructor: Constructor<RoutesResponseData> = this.constructorRef
          ?: RoutesResponseData::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Mask -1 leaves routes at its default; null fills the marker parameter.
      localConstructor.newInstance(
          _arg0Original,
          _mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: RoutesResponseData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("routes")
    routesAdapter.toJson(writer, value.routes)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RoutesResponseData)"

  private val options: JsonReader.Options = JsonReader.Options.of("routes")

  /**
   * The parameterized type carries the Route element type, which a raw List class would not.
   */
  private val routesAdapter: JsonAdapter<List<Route>?> = moshi.adapter<List<Route>?>(Types.newParameterizedType(List::class.java,
      Route::class.java), emptySet(), "routes")
}
