/*
 * Reads and writes ZalriVioResponse as a JSON object with the keys data, current, previous, next
 * and count. fromJson matches each key against options, reads its value with the matching delegate
 * adapter, clears one bit in mask0 per key seen and skips unknown keys. If every key was seen it
 * calls the primary constructor; otherwise it calls a constructor that takes the mask, so the
 * Kotlin defaults fill the missing fields. toJson writes the five keys back in the same order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ZalriVioResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalriVioResponse>() {
  /**
   * The index of each name here is both the branch number in fromJson and the bit cleared in
   * mask0.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "current", "previous",
      "next", "count")

  private val dataAdapter: JsonAdapter<List<ZalriVio>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZalriVio::class.java),
      emptySet(), "data")

  /**
   * Shared by current, previous and next.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "current")

  private val countAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  @Volatile
  private var constructorRef: Constructor<ZalriVioResponse>? = null

  override fun fromJson(reader: JsonReader): ZalriVioResponse {
    var data: List<ZalriVio>? = null
    var current: String? = ""
    var previous: String? = ""
    var next: String? = ""
    var count: Int? = 0
    // Starts with all bits set, with bit 0 for data up to bit 4 for count. A cleared bit means the
    // key was present, even when its value was an explicit null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          current = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          previous = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          next = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          count = countAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, JSON with only data and count leaves 0xffffffee, so the reflective path below
    // fills current, previous and next with their empty-string defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      return ZalriVioResponse(
          data = data,
          current = current,
          previous = previous,
          next = next,
          count = count
      )
    }
    // Looked up once and cached in constructorRef; the extra Int and marker parameters carry the
    // mask.
    val localConstructor: Constructor<ZalriVioResponse> = this.constructorRef ?:
        ZalriVioResponse::class.java.getDeclaredConstructor(List::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        data,
        current,
        previous,
        next,
        count,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ZalriVioResponse?) {
    if (value_ == null) {
      // Null values are rejected here; nullSafe handles them.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("current")
    stringAdapter.toJson(writer, value_.current)
    writer.name("previous")
    stringAdapter.toJson(writer, value_.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value_.next)
    writer.name("count")
    countAdapter.toJson(writer, value_.count)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ZalriVioResponse").append(')') }
}
