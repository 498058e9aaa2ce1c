package com.brilatix.app.data.navigation.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Converts NavigationOptions to and from JSON with Moshi, using one shared String adapter for all
 * four fields. fromJson tracks which keys appeared in a four-bit mask and builds the object
 * directly or through the cached defaults constructor. toJson writes the four keys in a fixed
 * order and rejects a null value.
 */
class NavigationOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationOptions>() {
  /**
   * Index order drives the when branches below: uuid 0, building_uuid 1, url 2, title 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "building_uuid", "url",
      "title")

  /**
   * One adapter serves all four fields; the "uuid" passed to moshi.adapter only labels it.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  @Volatile
  private var constructorRef: Constructor<NavigationOptions>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NavigationOptions").append(')')
  }

  override fun fromJson(reader: JsonReader): NavigationOptions {
    var uuid: String? = null
    var buildingUuid: String? = null
    var url: String? = null
    var title: String? = null
    // Bits 0 to 3 start set and are cleared as uuid, building_uuid, url and title are read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // uuid
          uuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          // building_uuid
          buildingUuid = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          // url
          url = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        3 -> {
          // title
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 means bits 0 to 3 are all cleared. Example: JSON with only url and title leaves
    // bits 0 and 1 set, mask 0xFFFFFFF3, so uuid and buildingUuid take their defaults.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NavigationOptions(
          uuid = uuid,
          buildingUuid = buildingUuid,
          url = url,
          title = title
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<NavigationOptions> = this.constructorRef ?:
          NavigationOptions::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask selects which arguments the synthetic constructor replaces with defaults; null
      // fills the marker parameter.
      localConstructor.newInstance(
          uuid,
          buildingUuid,
          url,
          title,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NavigationOptions?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    // Keys go out in declaration order, with buildingUuid written under building_uuid so the
    // output reads back through fromJson.
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("building_uuid")
    stringAdapter.toJson(writer, value_.buildingUuid)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
