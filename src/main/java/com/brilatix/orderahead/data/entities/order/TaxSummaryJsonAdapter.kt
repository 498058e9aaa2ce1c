/*
 * Converts TaxSummary to and from a JSON object with the keys "taxes_total" and "taxes". fromJson
 * routes each known key to a nested adapter and skips all other keys. It clears one mask bit per
 * key found. It uses the plain constructor only when both keys were present, and otherwise a
 * cached reflective defaults constructor that receives the mask. toJson writes both keys in order,
 * including nulls.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TaxSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<TaxSummary>() {
  /**
   * selectName returns 0 for "taxes_total", 1 for "taxes", and -1 for any other key.
   */
  private val options = JsonReader.Options.of("taxes_total", "taxes")

  private val intNullableAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "taxesTotal")
  /**
   * The list's elements are read as untyped JSON values, because the element type is Any.
   */
  private val nullableListOfAnyNullableAdapter = moshi.adapter<List<Any?>?>(
    Types.newParameterizedType(List::class.java, Any::class.java),
    emptySet(),
    "taxes"
  )

  @Volatile
  private var constructorRef: Constructor<TaxSummary>? = null

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("TaxSummary").append(')')
  }

  override fun fromJson(reader: JsonReader): TaxSummary {
    reader.beginObject()
    var taxesTotal: Int? = null
    var taxes: List<Any?>? = null
    // Bits still set mark fields missing from the JSON; the synthetic constructor fills their defaults.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          taxesTotal = intNullableAdapter.fromJson(reader)
          // Clearing bit 0 records that "taxes_total" was seen. A JSON null still counts as seen.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          taxes = nullableListOfAnyNullableAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 were both cleared. Reading {"taxes":[]} alone leaves the mask at -2,
    // which goes to the reflective path.
    if (mask0 == -4) {
      return TaxSummary(taxesTotal, taxes)
    }
    val localConstructor: Constructor<TaxSummary> = this.constructorRef
      ?: TaxSummary::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // Set bits tell the constructor to use the defaults of the missing fields, which are null in
    // TaxSummary.
    return localConstructor.newInstance(taxesTotal, taxes, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: TaxSummary?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("taxes_total")
    intNullableAdapter.toJson(writer, value_.taxesTotal)
    writer.name("taxes")
    nullableListOfAnyNullableAdapter.toJson(writer, value_.taxes)
    writer.endObject()
  }
}
