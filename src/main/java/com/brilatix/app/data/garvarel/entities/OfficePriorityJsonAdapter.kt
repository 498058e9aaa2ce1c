/*
 * Converts OfficePriority to and from a JSON object with the keys id, uuid, description and name.
 * fromJson collects the values into locals and records which keys it saw in a bit mask. That mask
 * chooses between the plain constructor and a cached reflective default-argument constructor, and
 * toJson writes the keys back in a fixed order.
 */
package com.brilatix.app.data.garvarel.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OfficePriorityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfficePriority>() {
  /**
   * Position here is the selectName index used by fromJson: 0 is id, 1 uuid, 2 description, 3
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "description",
      "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * Looked up on the first object that lacks a key, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<OfficePriority>? = null

  override fun fromJson(reader: JsonReader): OfficePriority {
    var id: Int? = null
    var uuid: String? = null
    var description: String? = null
    var name: String? = null
    // Starts with all bits set, and each key read clears its bit even when the value is JSON null,
    // so set bits mark fields left to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          uuid = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all four keys clears the low four bits, leaving 0xfffffff0.
    return if (mask0 == 0xfffffff0.toInt()) {
      OfficePriority(
        id = id,
        uuid = uuid,
        description = description,
        name = name
      )
    } else {
      // If only id and name are read, the mask is 0xfffffff6, and the synthetic constructor takes
      // it with the marker and defaults uuid and description.
      val localConstructor: Constructor<OfficePriority> = this.constructorRef ?:
          OfficePriority::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          id,
          uuid,
          description,
          name,
          mask0,
          null
      )
    }
  }

  /**
   * Null properties are passed to their adapter rather than skipped.
   */
  override fun toJson(writer: JsonWriter, value_: OfficePriority?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OfficePriority").append(')') }
}
