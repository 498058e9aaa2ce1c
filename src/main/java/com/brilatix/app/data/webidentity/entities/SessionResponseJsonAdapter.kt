/*
 * Moshi adapter for SessionResponse, whose only member "data" is handed to a SessionData adapter
 * taken from the same Moshi instance. fromJson records in a bit mask whether "data" was present
 * and builds the result directly or through a cached reflective defaults constructor. toJson
 * writes "data" back through the same delegate.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SessionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once when this adapter is built, then reused for every nested read and write.
   */
  private val sessionDataAdapter: JsonAdapter<SessionData?> = moshi.adapter(SessionData::class.java,
      emptySet(), "sessionData")

  @Volatile
  private var constructorRef: Constructor<SessionResponse>? = null

  override fun fromJson(reader: JsonReader): SessionResponse {
    var sessionData: SessionData? = null
    var localConstructor = constructorRef
    // Bit 0 stands for sessionData.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // The delegate consumes the whole nested value, so the loop resumes at the member that
          // follows it.
          sessionData = sessionDataAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // Only a present "data" key gives 0xfffffffe. A missing one keeps -1 and defers to the
    // declared default.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters have reflection default values, using fast canonical constructor.
      return SessionResponse(
          sessionData = sessionData
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      localConstructor = this.constructorRef
      if (localConstructor == null) {
        // The parameter types mirror the primary constructor (one SessionData), followed by the
        // int mask and the marker, which is passed as null below.
        localConstructor = SessionResponse::class.java.getDeclaredConstructor(SessionData::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          sessionData,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SessionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    sessionDataAdapter.toJson(writer, value_.sessionData)
    writer.endObject()
  }

  /**
   * 37 is 21 characters for "GeneratedJsonAdapter(", plus 15 for "SessionResponse", plus 1 for
   * ")".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SessionResponse").append(')') }
}
