/*
 * Reads and writes a CompanyPaging from the keys "previous" and "next", with one String adapter
 * serving both. Missing keys are tracked in mask1, and because both CompanyPaging defaults are
 * null, a missing key ends as null on either construction path.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyPagingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyPaging>() {
  /**
   * Indexes 0 and 1 here match the when branches and mask bits 0 and 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("previous", "next")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previous")

  @Volatile
  private var constructorRef: Constructor<CompanyPaging>? = null

  override fun fromJson(reader: JsonReader): CompanyPaging {
    var previous: String? = null
    var next: String? = null
    // Example: if only "next" is present, bit 1 is cleared and mask1 ends as -3, so the check
    // below fails and previous takes its default.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          previous = stringAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          next = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFFC is -4, which is -1 with bits 0 and 1 cleared, so both keys were seen.
    return if (mask1 == 0xFFFFFFFC.toInt()) {
      CompanyPaging(
          previous = previous,
          next = next
      )
    } else {
      val localConstructor: Constructor<CompanyPaging>? = this.constructorRef
      // Looked up once with the two String parameters, the Int mask and the marker type, then
      // cached in constructorRef.
      val constructor = localConstructor ?: CompanyPaging::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      constructor.newInstance(
          previous,
          next,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyPaging?) {
    // Null values must be written through nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previous")
    stringAdapter.toJson(writer, value.previous)
    writer.name("next")
    stringAdapter.toJson(writer, value.next)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CompanyPaging)"
  }
}
