/*
 * Converts between JSON and UpdateBlockerWhitelabels, where the JSON is an object whose only
 * recognised key is "whitelabels". Reading delegates the list to whitelabelsAdapter and records in
 * a bit mask whether the key appeared. That mask decides whether the primary constructor is called
 * directly or through a cached reflective constructor. Writing always emits the key, even for an
 * empty or null list.
 */
package com.brilatix.app.data.updateblocker.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdateBlockerWhitelabelsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateBlockerWhitelabels>() {
  private val options: JsonReader.Options = JsonReader.Options.of("whitelabels")

  private val whitelabelsAdapter: JsonAdapter<List<UpdateBlockerWhitelabel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdateBlockerWhitelabel::class.java), emptySet(), "whitelabels")

  @Volatile
  private var constructorRef: Constructor<UpdateBlockerWhitelabels>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UpdateBlockerWhitelabels)"

  override fun fromJson(reader: JsonReader): UpdateBlockerWhitelabels {
    var whitelabels: List<UpdateBlockerWhitelabel>? = null
    // Bit 0 is cleared once "whitelabels" is read, so -1 means the key was absent and -2
    // (0xfffffffe) means it was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          whitelabels = whitelabelsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return UpdateBlockerWhitelabels(
          whitelabels = whitelabels
      )
    }
    // A missing key reaches here with mask -1. The mask's set bit tells Kotlin's synthetic default
    // constructor to use the declared default for whitelabels, and the null fills the marker slot.
    // Concurrent first calls may each look it up, which only repeats the lookup.
    val localConstructor: Constructor<UpdateBlockerWhitelabels> = this.constructorRef ?:
        UpdateBlockerWhitelabels::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
        whitelabels,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateBlockerWhitelabels?) {
    // Null values are rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whitelabels")
    whitelabelsAdapter.toJson(writer, value_.whitelabels)
    writer.endObject()
  }
}
