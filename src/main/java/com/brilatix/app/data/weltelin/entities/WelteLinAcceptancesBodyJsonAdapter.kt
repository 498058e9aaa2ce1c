/*
 * Reads and writes WelteLinAcceptancesBody as JSON. fromJson records each recognised key in a bit
 * mask. If both keys were seen, it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor through reflection, so the class's declared defaults fill the
 * missing fields.
 */
package com.brilatix.app.data.weltelin.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class WelteLinAcceptancesBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WelteLinAcceptancesBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "user_id")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<WelteLinAcceptancesBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WelteLinAcceptancesBody)"

  override fun fromJson(reader: JsonReader): WelteLinAcceptancesBody {
    var uuid: String? = null
    var userUuid: String? = null
    // Every bit starts set. Bit 0 is cleared when uuid is read and bit 1 when user_id is read,
    // even if the value is JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          userUuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 has every bit set except the low two, which means both keys were present. If only uuid
    // arrived, the mask is -2, so the reflective path runs and the user id takes its default of
    // null.
    return if (mask0 == -4) {
      WelteLinAcceptancesBody(
          uuid = uuid,
          userUuid = userUuid
      )
    } else {
      // The constructor lookup is stored in the volatile field, so later calls reuse it.
      val localConstructor = constructorRef ?:
          WelteLinAcceptancesBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      localConstructor.newInstance(
          uuid,
          userUuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WelteLinAcceptancesBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("user_id")
    stringAdapter.toJson(writer, value_.userUuid)
    writer.endObject()
  }
}
