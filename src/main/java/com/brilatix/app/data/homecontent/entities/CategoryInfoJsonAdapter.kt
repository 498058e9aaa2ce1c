/*
 * Reads and writes CategoryInfo as a JSON object with snake_case keys, sharing one String adapter
 * across eight text fields and one Boolean adapter across the two flags. In fromJson a bit mask
 * starts fully set, and every recognised key except uuid clears its own bit, so the bits left set
 * mark absent fields. If all nine masked keys appeared, the constructor is called directly.
 * Otherwise a Kotlin default-argument constructor, looked up by reflection and cached, receives
 * the mask so absent fields take their declared defaults.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryInfo>() {
  /**
   * Order matters: selectName returns a position in this list, and fromJson maps each position to
   * its field and, for positions 1 to 9, to the mask bit of the same number.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid",
      "active",
      "type",
      "title",
      "subtitle",
      "description_title",
      "image_url",
      "start_at",
      "rsvp_enabled",
      "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "uuid")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "active")

  /**
   * Holds the default-argument constructor once found; being volatile, a lookup stored by one
   * thread is visible to others, which then skip the reflective search.
   */
  @Volatile
  private var constructorRef: Constructor<CategoryInfo>? = null

  override fun fromJson(reader: JsonReader): CategoryInfo {
    var uuid0: String? = null
    var active0: Boolean? = null
    var type0: String? = null
    var title0: String? = null
    var subTitle0: String? = null
    var descriptionTitle0: String? = null
    var imageUrl0: String? = null
    var startAt0: String? = null
    var rsvpEnabled0: Boolean? = null
    var message0: String? = null
    // -1 sets all 32 bits; a set bit means the field was not read and its default should apply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // uuid clears no bit, so bit 0 stays set in every outcome and the check after the loop
        // expects it set.
        0 -> uuid0 = stringAdapter.fromJson(reader)
        1 -> {
          active0 = booleanAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          type0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          title0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          subTitle0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          descriptionTitle0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          imageUrl0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          startAt0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          rsvpEnabled0 = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          message0 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffc01 has bits 1 to 9 clear and bit 0 set, so this holds only when all nine masked keys
    // appeared. Example: if message is missing, bit 9 stays set, the mask is 0xfffffe01 and the
    // reflective path runs.
    if (mask0 == 0xfffffc01.toInt()) {
      return CategoryInfo(
          uuid = uuid0,
          active = active0,
          type = type0,
          title = title0,
          subTitle = subTitle0,
          descriptionTitle = descriptionTitle0,
          imageUrl = imageUrl0,
          startAt = startAt0,
          rsvpEnabled = rsvpEnabled0,
          message = message0
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        // Parameter types follow the ten fields in order, then the Int mask and the marker type
        // that Kotlin appends to default-argument constructors.
        localConstructor = CategoryInfo::class.java.getDeclaredConstructor(String::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The trailing null fills the marker slot, and mask0 tells the constructor which arguments
      // to swap for defaults.
      val result = localConstructor.newInstance(
          uuid0,
          active0,
          type0,
          title0,
          subTitle0,
          descriptionTitle0,
          imageUrl0,
          startAt0,
          rsvpEnabled0,
          message0,
          mask0,
          null
      )
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: CategoryInfo?) {
    // A null value is rejected, so callers that need to write null must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each of the ten keys is written in a fixed order regardless of its value.
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("description_title")
    stringAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.startAt)
    writer.name("rsvp_enabled")
    booleanAdapter.toJson(writer, value_.rsvpEnabled)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * 34 is the exact length of GeneratedJsonAdapter(CategoryInfo).
   */
  override fun toString(): String = buildString(34) {
    append("GeneratedJsonAdapter(").append("CategoryInfo").append(')')
  }
}
