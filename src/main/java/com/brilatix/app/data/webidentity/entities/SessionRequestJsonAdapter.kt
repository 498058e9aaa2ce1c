/*
 * Reads and writes SessionRequest as a JSON object with one optional "building_uuid" member.
 * Parsing tracks in a bit mask whether that member was present and picks the direct constructor or
 * a lazily cached reflective one. Writing always emits the member.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SessionRequest>() {
  /**
   * Keys are matched by their JSON name, so the property name buildingUuid is never looked for in
   * the input.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("building_uuid")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "buildingUuid")

  @Volatile
  private var constructorRef: Constructor<SessionRequest>? = null

  override fun fromJson(reader: JsonReader): SessionRequest {
    var localConstructor = constructorRef
    // Bit 0 stands for buildingUuid. Reading the key clears it and leaves 0xfffffffe.
    var mask0 = -1
    var buildingUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value moves the reader to the next member, so extra
          // fields from the server do not break parsing.
          reader.skipValue()
        }
        0 -> {
          buildingUuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // For example, {} leaves mask0 at -1, so the reflective branch runs and the declared default
    // null is used. {"building_uuid":"x"} gives 0xfffffffe and the direct call.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters have reflection default values, using fast canonical constructor.
      return SessionRequest(
          buildingUuid = buildingUuid
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = SessionRequest::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
        // A race between threads only means the same constructor is looked up twice.
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          buildingUuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SessionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written unconditionally. When buildingUuid is null, the writer's null handling
    // decides whether the pair is kept.
    writer.name("building_uuid")
    stringAdapter.toJson(writer, value_.buildingUuid)
    writer.endObject()
  }

  /**
   * 36 is 21 characters for "GeneratedJsonAdapter(", plus 14 for "SessionRequest", plus 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SessionRequest").append(')') }
}
