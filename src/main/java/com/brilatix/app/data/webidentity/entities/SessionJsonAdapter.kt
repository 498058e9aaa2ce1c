/*
 * Converts between JSON objects that hold a "token" string and Session values for Moshi. fromJson
 * records in a bit mask whether "token" was seen, then calls either the plain constructor or a
 * reflective defaults constructor that is cached after first use. toJson writes the single field
 * back under the same name.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
  /**
   * selectName returns index 0 for "token" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * The constructor is looked up on first need and then reused. If two threads race, both store
   * the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Session>? = null

  override fun fromJson(reader: JsonReader): Session {
    var localConstructor = constructorRef
    // All bits set means every parameter still takes its default. Bit 0 stands for token and is
    // cleared once that name is read.
    var mask0 = -1
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          token = stringAdapter.fromJson(reader)
          // A repeated "token" key overwrites the value and clears the same bit again, so the last
          // occurrence wins.
          mask0 = mask0 and (1.inv())
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xfffffffe only once token has appeared. An object without it keeps -1 and goes
    // through the defaults constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters have reflection default values, using fast canonical constructor.
      return Session(
          token = token
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      localConstructor = this.constructorRef
      if (localConstructor == null) {
        localConstructor = Session::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          token,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 29 is the exact length: 21 characters for "GeneratedJsonAdapter(", 7 for "Session" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Session").append(')') }
}
