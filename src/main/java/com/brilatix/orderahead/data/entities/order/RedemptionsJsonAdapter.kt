/*
 * Converts Redemptions to and from a JSON object with the keys "total_redeemed" and "redemptions".
 * fromJson sends each known key to a nested adapter, and skips unknown keys with their values. A
 * bitmask tracks which of the two keys appeared. If both appeared, the plain constructor is
 * called. Otherwise a cached reflective defaults constructor gets the mask. toJson always writes
 * both keys in a fixed order, including null values.
 */
package com.brilatix.orderahead.data.entities.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RedemptionsJsonAdapter(moshi: Moshi) : JsonAdapter<Redemptions>() {
  /**
   * Index 0 is "total_redeemed" and index 1 is "redemptions", which matches the when branches
   * below.
   */
  private val options = JsonReader.Options.of("total_redeemed", "redemptions")
  private val intNullableAdapter: JsonAdapter<Int?> = moshi.adapter(
    Int::class.javaObjectType, emptySet(), "totalRedeemed"
  )
  /**
   * Elements are typed as Any, so each one decodes as a generic JSON value rather than a model
   * class.
   */
  private val nullableListOfAnyNullableAdapter: JsonAdapter<List<Any?>?> = moshi.adapter<List<Any?>?>(
    Types.newParameterizedType(List::class.java, Any::class.java),
    emptySet(),
    "redemptions"
  )

  @Volatile
  private var constructorRef: Constructor<Redemptions>? = null

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("Redemptions").append(')')
  }

  override fun fromJson(reader: JsonReader): Redemptions {
    reader.beginObject()
    var totalRedeemed: Int? = null
    var redemptions: List<Any?>? = null
    // Bits still set mark fields missing from the JSON; the synthetic constructor fills their defaults.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          totalRedeemed = intNullableAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          redemptions = nullableListOfAnyNullableAdapter.fromJson(reader)
          // Bit 1 stands for "redemptions" and bit 0 stands for "total_redeemed".
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys present, the mask is -1 & ~1 & ~2 = -4. If only "total_redeemed" arrives, the
    // mask is -2, and the constructor defaults redemptions to null.
    if (mask0 == -4) {
      return Redemptions(totalRedeemed, redemptions)
    }
    val localConstructor: Constructor<Redemptions> = this.constructorRef
      ?: Redemptions::class.java.getDeclaredConstructor(
        Int::class.javaObjectType,
        List::class.java,
        Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER
      ).also { this.constructorRef = it }
    // Both defaults in Redemptions are null, so a missing key ends up null whichever constructor
    // runs.
    return localConstructor.newInstance(totalRedeemed, redemptions, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: Redemptions?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_redeemed")
    intNullableAdapter.toJson(writer, value_.totalRedeemed)
    writer.name("redemptions")
    nullableListOfAnyNullableAdapter.toJson(writer, value_.redemptions)
    writer.endObject()
  }
}
