/*
 * Converts between a JSON object and ZalriVioReply with Moshi. Each of the nine names in options
 * maps to one branch of fromJson, which reads the value through one of three shared adapters and
 * clears that key's bit in a mask. When all nine low bits end cleared, the primary constructor is
 * called. Otherwise the mask goes to the Kotlin defaults constructor, found once by reflection and
 * cached in constructorRef. toJson always writes all nine keys in one fixed order, whichever of
 * them were present in the input.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for ZalriVioReply. It keeps a bit for each of the nine fields so that
 * missing keys fall back to the constructor defaults.
 */
class ZalriVioReplyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ZalriVioReply>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "sender_uuid",
      "post_id", "body", "created_at", "updated_at", "deleted_at", "senderInfo")

  /**
   * Serves both id and post_id, so the two keys decode the same way.
   */
  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "id")

  /**
   * Shared by all six string keys, from uuid through deleted_at.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  private val senderInfoAdapter: JsonAdapter<ZalriVioSenderInfo> =
      moshi.adapter(ZalriVioSenderInfo::class.java, emptySet(), "senderInfo")

  @Volatile
  private var constructorRef: Constructor<ZalriVioReply>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ZalriVioReply").append(')') }

  override fun fromJson(reader: JsonReader): ZalriVioReply {
    reader.beginObject()
    var id: Long? = null
    var uuid: String? = null
    var senderUuid: String? = null
    var postId: Long? = null
    var body: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var senderInfo: ZalriVioSenderInfo? = null
    // Bit n stands for option n, from 1 for id up to 256 for senderInfo. A bit is cleared when its
    // key is read, even if the value is null.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          senderUuid = stringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          postId = idAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          body = stringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
        8 -> {
          senderInfo = senderInfoAdapter.fromJson(reader)
          mask = mask and 256.inv()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 has the nine low bits clear, so every key was seen. For example, an object with
    // only id and body leaves mask 0xffffffee. Its set bits tell the defaults constructor to fill
    // uuid, sender_uuid, post_id and senderInfo with null, and created_at, updated_at and
    // deleted_at with "".
    return if (mask == 0xfffffe00.toInt()) {
      // All parameters present, no need for reflection
      ZalriVioReply(id, uuid, senderUuid, postId, body, createdAt, updatedAt, deletedAt, senderInfo)
	  } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ZalriVioReply> = this.constructorRef ?:
          ZalriVioReply::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          String::class.java, String::class.java, java.lang.Long::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          ZalriVioSenderInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter. The argument order must
      // match the parameter types passed to getDeclaredConstructor above.
      localConstructor.newInstance(id, uuid, senderUuid, postId, body, createdAt, updatedAt,
        deletedAt, senderInfo, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: ZalriVioReply?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("sender_uuid")
    stringAdapter.toJson(writer, value.senderUuid)
    writer.name("post_id")
    idAdapter.toJson(writer, value.postId)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.name("created_at")
    stringAdapter.toJson(writer, value.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value.deletedAt)
    writer.name("senderInfo")
    senderInfoAdapter.toJson(writer, value.senderInfo)
    writer.endObject()
  }
}
