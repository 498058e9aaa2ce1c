/*
 * Converts between a JSON object and ZalriVioRepliesResponse with Moshi. fromJson walks the
 * object's keys, matches each name against options by position, reads the value through that
 * field's adapter and clears the field's bit in a mask. Once the object ends, the mask decides
 * between the plain constructor and the Kotlin defaults constructor, which is looked up by
 * reflection once and then cached. toJson writes the same four keys in a fixed order through the
 * same adapters.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ZalriVioRepliesResponse: reads the four known keys, skips any other
 * key, and writes all four keys back.
 */
class ZalriVioRepliesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalriVioRepliesResponse>() {
  /**
   * The position of each name here is its branch number in fromJson, so reordering this list means
   * renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "previous", "next",
      "count")

  private val dataAdapter: JsonAdapter<List<ZalriVioReply>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ZalriVioReply::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previous")

  private val countAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "count")

  @Volatile
  private var constructorRef: Constructor<ZalriVioRepliesResponse>? = null

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ZalriVioRepliesResponse").append(')') }

  override fun fromJson(reader: JsonReader): ZalriVioRepliesResponse {
    reader.beginObject()
    var data: List<ZalriVioReply>? = null
    var previous: String? = null
    var next: String? = null
    var count: Int? = null
    // Starts with every bit set. Bits 0 to 3 stand for data, previous, next and count, and each is
    // cleared when its key is read whatever the value, so an explicit JSON null still counts as
    // present.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          data = dataAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          previous = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          next = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          count = countAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means all four low bits were cleared. If only data and count arrived, mask ends
    // as 0xfffffff6, and the set bits 1 and 2 tell the defaults constructor to use its defaults
    // for previous and next.
    return if (mask == 0xfffffff0.toInt()) {
      // All parameters present, no need for reflection
      ZalriVioRepliesResponse(data = data, previous = previous, next = next, count =
          count)
	  } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ZalriVioRepliesResponse> =
          this.constructorRef ?: ZalriVioRepliesResponse::class.java.getDeclaredConstructor(List::class.java,
          String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter.
      localConstructor.newInstance(data, previous, next, count, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ZalriVioRepliesResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value.next)
    writer.name("count")
    countAdapter.toJson(writer, value.count)
    writer.endObject()
  }
}
