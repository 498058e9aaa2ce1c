/*
 * Reads and writes WelteLinCategory as JSON. fromJson matches each key against the options list,
 * stores its value in a local and clears that key's bit in a mask. Once the object ends, the mask
 * chooses between the plain constructor and the reflective defaults constructor, which fills
 * missing keys with the class defaults. toJson writes all six keys in a fixed order.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WelteLinCategoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelteLinCategory>() {
  /**
   * Each name's index here is the branch number that selectName returns below, so the two orders
   * must stay aligned.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "name",
      "created_at", "updated_at", "deleted_at")

  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<WelteLinCategory>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WelteLinCategory)"

  override fun fromJson(reader: JsonReader): WelteLinCategory {
    var id: Long? = null
    var uuid: String? = null
    var name: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    // Bits 0x1 to 0x20 stand for id, uuid, name, created_at, updated_at and deleted_at in turn. A
    // key present with a JSON null still clears its bit, so that field ends up null rather than
    // taking its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = longAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -64 has every bit set except the low six, so every key was seen. If only id and name
    // arrived, the mask is -6, and the reflective constructor gives uuid and the three timestamps
    // an empty string.
    return if (mask0 == -64) {
      WelteLinCategory(
          id = id,
          uuid = uuid,
          name = name,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt
      )
    } else {
      // The parameter types must follow the property order, then the int mask and the marker. The
      // lookup is cached in constructorRef for later calls.
      val localConstructor = constructorRef ?:
          WelteLinCategory::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          id,
          uuid,
          name,
          createdAt,
          updatedAt,
          deletedAt,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WelteLinCategory?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.endObject()
  }
}
