/*
 * Moshi adapter for TrackEventV1 that reads and writes the event_type and properties keys. While
 * reading, fromJson clears one bitmask bit for each field it finds. When both fields are found, it
 * calls the primary constructor. Otherwise it reflectively calls the defaults constructor with the
 * mask, so Kotlin defaults fill the missing fields.
 */
package com.brilatix.app.data.track.entities.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class TrackEventV1JsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrackEventV1>() {
  /**
   * selectName returns each key's index in this list: 0 for event_type and 1 for properties. Any
   * unknown key returns -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event_type",
      "properties")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "eventType")

  private val mapAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(
      Map::class.java, String::class.java, Any::class.java), emptySet(), "properties")

  @Volatile
  private var constructorRef: Constructor<TrackEventV1>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" + "TrackEventV1" + ")"

  override fun fromJson(reader: JsonReader): TrackEventV1 {
    var localEventType: String? = null
    var localProperties: Map<String, Any>? = null
    // Starts with every bit set. Reading event_type clears bit 0, and reading properties clears
    // bit 1.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localEventType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          localProperties = mapAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When both bits are cleared the mask equals 0xFFFFFFFC, for example for
    // {"event_type":"X","properties":{}}, so no defaults are needed.
    if (mask0 == 0xFFFFFFFc.toInt()) {
      return TrackEventV1(
          eventType = localEventType,
          properties = localProperties
      )
    }
    // The constructor is looked up reflectively on first use and cached. The volatile field makes
    // the cached reference visible to other threads.
    val localConstructor = this.constructorRef ?:
        TrackEventV1::class.java.getDeclaredConstructor(String::class.java, Map::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }
    // Example: if only event_type is present, the mask is -2. Bit 1 is still set, so the defaults
    // constructor gives properties its default of null.
    return localConstructor.newInstance(
        localEventType,
        localProperties,
        mask0,
        null
    )
  }

  /**
   * Throws on a null value. Otherwise it writes both keys, passing each property to its adapter
   * even when that property is null.
   */
  override fun toJson(writer: JsonWriter, value_: TrackEventV1?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event_type")
    stringAdapter.toJson(writer, value_.eventType)
    writer.name("properties")
    mapAdapter.toJson(writer, value_.properties)
    writer.endObject()
  }
}
