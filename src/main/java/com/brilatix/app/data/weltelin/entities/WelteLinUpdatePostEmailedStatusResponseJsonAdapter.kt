/*
 * Converts WelteLinUpdatePostEmailedStatusResponse to and from a JSON object keyed id, post_id,
 * sender_uuid, updated_at and created_at. fromJson matches keys by their index in options, keeps
 * each value in a local slot and clears one mask bit per key seen. It then calls the plain
 * constructor if all five keys appeared, or otherwise Kotlin's synthetic default-argument
 * constructor, so missing keys take their declared defaults. toJson writes all five keys in a
 * fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for WelteLinUpdatePostEmailedStatusResponse, mapping snake_case JSON keys to
 * the Kotlin properties.
 */
public class WelteLinUpdatePostEmailedStatusResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WelteLinUpdatePostEmailedStatusResponse>() {
  /**
   * The order matters because selectName returns the index in this list, and the when branches in
   * fromJson are keyed on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "post_id", "sender_uuid",
      "updated_at", "created_at")

  /**
   * Shared by id and post_id; the boxed Long type lets a JSON null come through as null.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "senderUuid")

  /**
   * Filled on the first read that misses a key; concurrent first reads may each look it up, but
   * they store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WelteLinUpdatePostEmailedStatusResponse>? = null

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("WelteLinUpdatePostEmailedStatusResponse")
      append(')')
  }

  override fun fromJson(reader: JsonReader): WelteLinUpdatePostEmailedStatusResponse {
    var result0: Long? = null
    var result1: Long? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    // Starts with all bits set, and bit n is cleared when key n of options is read; for example,
    // reading only id and post_id leaves 0xfffffffc.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // id
          result0 = longAdapter.fromJson(reader)
          // The bit is cleared even when the value was JSON null, so an explicit null overrides
          // any default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // postId
          result1 = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // senderUuid
          result2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // updatedAt
          result3 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // createdAt
          result4 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has all five low bits cleared, which means every key was present.
    if (mask0 == 0xffffffe0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return WelteLinUpdatePostEmailedStatusResponse(
          id = result0,
          postId = result1,
          senderUuid = result2,
          updatedAt = result3,
          createdAt = result4
      )
    } else {
      val localConstructor: Constructor<WelteLinUpdatePostEmailedStatusResponse>? =
          this.constructorRef
      // The synthetic constructor takes the five values, the mask and a marker; bits still set
      // tell it which parameters get their defaults, so the null passed in those slots is ignored.
      val constructor: Constructor<WelteLinUpdatePostEmailedStatusResponse> =
          localConstructor ?: WelteLinUpdatePostEmailedStatusResponse::
              class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return constructor.newInstance(
          result0,
          result1,
          result2,
          result3,
          result4,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WelteLinUpdatePostEmailedStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written even when null; whether a null pair appears in the output depends
    // on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("post_id")
    longAdapter.toJson(writer, value_.postId)
    writer.name("sender_uuid")
    stringAdapter.toJson(writer, value_.senderUuid)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }
}
