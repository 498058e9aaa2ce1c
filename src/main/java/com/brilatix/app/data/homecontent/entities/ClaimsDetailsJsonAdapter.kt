/*
 * Converts ClaimsDetails to and from a four-key JSON object, passing each value to the adapters
 * Moshi supplies for Int, ClaimableStatus and Boolean. fromJson clears one mask bit per recognised
 * key. It then calls the constructor directly when all four keys appeared, or passes the mask to a
 * cached default-argument constructor so that missing keys get their declared defaults.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ClaimsDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimsDetails>() {
  /**
   * Positions 0 to 3 here match both the when branches in fromJson and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count",
      "user_count",
      "status",
      "is_claimable")

  /**
   * One adapter serves both count and user_count.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "count")

  private val claimableStatusAdapter: JsonAdapter<ClaimableStatus?> =
      moshi.adapter<ClaimableStatus>(ClaimableStatus::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "isClaimable")

  @Volatile
  private var constructorRef: Constructor<ClaimsDetails>? = null

  override fun fromJson(reader: JsonReader): ClaimsDetails {
    var count0: Int? = null
    var userCount0: Int? = null
    var status0: ClaimableStatus? = null
    var isClaimable0: Boolean? = null
    // Every bit starts set; a set bit marks a key that was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          count0 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          userCount0 = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          status0 = claimableStatusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          isClaimable0 = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all clear. Example: a body with only count and status
    // leaves bits 1 and 3 set, giving 0xfffffffa, so the reflective path runs.
    if (mask0 == 0xfffffff0.toInt()) {
      return ClaimsDetails(
          count = count0,
          userCount = userCount0,
          status = status0,
          isClaimable = isClaimable0
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Looked up once and stored in the volatile field; the trailing Int and marker parameters
        // belong to the Kotlin default-argument constructor.
        localConstructor =
            ClaimsDetails::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                Int::class.javaObjectType, ClaimableStatus::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // mask0 selects which of the four arguments are replaced by defaults, and the null fills the
      // marker slot.
      val result = localConstructor.newInstance(count0, userCount0, status0, isClaimable0,
          mask0, null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: ClaimsDetails?) {
    // Null input throws; wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    integerAdapter.toJson(writer, value_.count)
    writer.name("user_count")
    integerAdapter.toJson(writer, value_.userCount)
    writer.name("status")
    claimableStatusAdapter.toJson(writer, value_.status)
    writer.name("is_claimable")
    booleanAdapter.toJson(writer, value_.isClaimable)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(ClaimsDetails).
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ClaimsDetails").append(')')
  }
}
