/*
 * Converts between a JSON object with the keys "data", "total", "count" and "paging" and a
 * CompanyData, handing each value to a Moshi adapter obtained once in the constructor. fromJson
 * records in a bitmask which keys it saw. If all four appeared it calls the plain constructor, and
 * otherwise it calls Kotlin's defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes the same four keys, so its output reads back.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompanyData>() {
  /**
   * selectName returns a key's index in this list, or -1 for an unknown key, and the when branches
   * and mask bits follow that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "count", "paging")

  private val companiesListAdapter: JsonAdapter<CompaniesList> =
      moshi.adapter(CompaniesList::class.java, emptySet(), "data")

  /**
   * One boxed-Int adapter serves both "total" and "count".
   */
  private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  private val companyPagingAdapter: JsonAdapter<CompanyPaging> =
      moshi.adapter(CompanyPaging::class.java, emptySet(), "paging")

  /**
   * Cached after the first read that lacks a key. It is volatile so other threads see it, and two
   * racing threads only look up the same constructor twice.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyData>? = null

  override fun fromJson(reader: JsonReader): CompanyData {
    var data: CompaniesList? = null
    var total: Int? = null
    var count: Int? = null
    var paging: CompanyPaging? = null
    // Starts with every bit set, and each key found clears one of bits 0 to 3, so a set bit marks
    // a field left to its default. A key given as JSON null still clears its bit and keeps null,
    // and a repeated key overwrites the earlier value.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = companiesListAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          total = integerAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          count = integerAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          paging = companyPagingAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, meaning every key was present. Example: only
    // "data" and "total" leave -4, so count and paging take CompanyData's defaults through the
    // reflective path.
    return if (mask1 == -16) {
      CompanyData(
          data = data,
          total = total,
          count = count,
          paging = paging
      )
    } else {
      val localConstructor: Constructor<CompanyData>? = this.constructorRef
      // The parameter types must match the four fields in order, then the Int mask and the marker
      // type, whose argument is passed as null.
      val constructor = localConstructor ?: CompanyData::class.java.getDeclaredConstructor(
          CompaniesList::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              CompanyPaging::class.java,     Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      constructor.newInstance(
          data,
          total,
          count,
          paging,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    companiesListAdapter.toJson(writer, value.data)
    writer.name("total")
    integerAdapter.toJson(writer, value.total)
    writer.name("count")
    integerAdapter.toJson(writer, value.count)
    writer.name("paging")
    companyPagingAdapter.toJson(writer, value.paging)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(CompanyData)"
  }
}
