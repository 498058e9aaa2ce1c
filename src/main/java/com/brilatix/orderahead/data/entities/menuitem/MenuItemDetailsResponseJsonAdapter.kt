/*
 * Reads and writes MenuItemDetailsResponse as a JSON object with one "data" key, passing the
 * nested value to the MenuItemDetailsData adapter. fromJson records in a bitmask whether the key
 * appeared and uses that to choose between a direct constructor call and a reflective one. The
 * reflective constructor is looked up once and cached in the volatile constructorRef.
 */
package com.brilatix.orderahead.data.entities.menuitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class MenuItemDetailsResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<MenuItemDetailsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val detailsDataAdapter: JsonAdapter<MenuItemDetailsData> =
    moshi.adapter(MenuItemDetailsData::class.java, emptySet(), "detailsData")

  @Volatile
  private var constructorRef: Constructor<MenuItemDetailsResponse>? = null

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("MenuItemDetailsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MenuItemDetailsResponse {
    var detailsData: MenuItemDetailsData? = null
    // Every bit starts set. Clearing bit 0 means "data" appeared, even as JSON null, so a mask
    // still at -1 after the loop means the key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          detailsData = detailsDataAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xFFFFFFFE.toInt()) {
      MenuItemDetailsResponse(
        detailsData = detailsData
      )
    } else {
      // Reached only when "data" was missing. This constructor takes the mask and a marker and
      // applies the declared default for each set bit, so detailsData ends up null.
      val localConstructor: Constructor<MenuItemDetailsResponse> = this.constructorRef ?:
          MenuItemDetailsResponse::class.java.getDeclaredConstructor(MenuItemDetailsData::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        detailsData,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MenuItemDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    detailsDataAdapter.toJson(writer, value_.detailsData)
    writer.endObject()
  }
}
