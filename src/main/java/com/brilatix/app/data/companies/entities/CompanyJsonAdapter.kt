/*
 * Reads and writes a Company as a flat JSON object of 23 keys: 21 string fields plus the flags
 * "is_vendor" and "is_ordering_enabled". fromJson fills one local per key and records in mask1
 * which keys it saw. It builds the Company through the plain constructor when all 23 keys
 * appeared, or else through Kotlin's defaults constructor, fetched once by reflection and kept in
 * constructorRef. toJson emits the same snake_case names that options matches, so a written
 * Company reads back with every field present.
 */
package com.brilatix.app.data.companies.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Company>() {
  /**
   * A key's position in this list is the index selectName returns and the when branches use, and
   * key n clears bit 1 shl n. Inserting or reordering names therefore means renumbering the
   * branches, the mask bits and the constructor arguments together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uuid", "name", "address_1",
      "city", "state", "zipcode", "latitude", "longitude", "tagline", "url", "menu_link",
      "hero_image_url", "logo_url", "description", "directions", "starting_time", "ending_time",
      "twitter_handle", "facebook_handle", "phone_number", "is_vendor", "is_ordering_enabled",
      "type")

  /**
   * A single String adapter is shared by all 21 string fields, including "type".
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Boxed Boolean adapter shared by both flags, matching the nullable Boolean locals below.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isVendor")

  /**
   * Set on the first read that lacks a key and reused afterwards. It is volatile so the stored
   * reference is visible across threads, and a race only repeats the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Company>? = null

  override fun fromJson(reader: JsonReader): Company {
    // Every local starts null, so an absent key leaves null here. Its mask bit stays set, though,
    // which makes the reflective constructor use Company's default instead.
    var uuid: String? = null
    var name: String? = null
    var address1: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var tagline: String? = null
    var url: String? = null
    var menuLink: String? = null
    var heroImageUrl: String? = null
    var logoUrl: String? = null
    var description: String? = null
    var directions: String? = null
    var startingTime: String? = null
    var endingTime: String? = null
    var twitterHandle: String? = null
    var facebookHandle: String? = null
    var phoneNumber: String? = null
    var isVendor: Boolean? = null
    var isOrderingEnabled: Boolean? = null
    var type: String? = null
    // All 32 bits are set at the start, and branch n clears bit n, so after the loop a set bit
    // among bits 0 to 22 marks a key that never appeared. One Int holds up to 32 such flags,
    // enough for 23 fields.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key present with JSON null is stored as null and still clears its bit, so it
          // overrides any default. A repeated key overwrites the earlier value.
          uuid = stringAdapter.fromJson(reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          address1 = stringAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          city = stringAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          state = stringAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
        5 -> {
          zipcode = stringAdapter.fromJson(reader)
          mask1 = mask1 and 32.inv()
        }
        6 -> {
          latitude = stringAdapter.fromJson(reader)
          mask1 = mask1 and 64.inv()
        }
        7 -> {
          longitude = stringAdapter.fromJson(reader)
          mask1 = mask1 and 128.inv()
        }
        8 -> {
          tagline = stringAdapter.fromJson(reader)
          mask1 = mask1 and 256.inv()
        }
        9 -> {
          url = stringAdapter.fromJson(reader)
          mask1 = mask1 and 512.inv()
        }
        10 -> {
          menuLink = stringAdapter.fromJson(reader)
          mask1 = mask1 and 1024.inv()
        }
        11 -> {
          heroImageUrl = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2048.inv()
        }
        12 -> {
          logoUrl = stringAdapter.fromJson(reader)
          mask1 = mask1 and 4096.inv()
        }
        13 -> {
          description = stringAdapter.fromJson(reader)
          mask1 = mask1 and 8192.inv()
        }
        14 -> {
          directions = stringAdapter.fromJson(reader)
          mask1 = mask1 and 16384.inv()
        }
        15 -> {
          startingTime = stringAdapter.fromJson(reader)
          mask1 = mask1 and 32768.inv()
        }
        16 -> {
          endingTime = stringAdapter.fromJson(reader)
          mask1 = mask1 and 65536.inv()
        }
        17 -> {
          twitterHandle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 131072.inv()
        }
        18 -> {
          facebookHandle = stringAdapter.fromJson(reader)
          mask1 = mask1 and 262144.inv()
        }
        19 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask1 = mask1 and 524288.inv()
        }
        20 -> {
          isVendor = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 1048576.inv()
        }
        21 -> {
          isOrderingEnabled = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 2097152.inv()
        }
        22 -> {
          type = stringAdapter.fromJson(reader)
          mask1 = mask1 and 4194304.inv()
        }
        -1 -> {
          // Unknown keys are consumed name and value together, so extra keys are ignored and the
          // loop continues.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFF800000 is -1 with bits 0 to 22 cleared, so equality means all 23 keys were read and no
    // default is needed. Example: {"uuid":"a","name":"b"} ends with mask1 = -4, which differs, so
    // the reflective path runs and the other 21 fields take Company's defaults.
    return if (mask1 == 0xFF800000.toInt()) {
      Company(
          uuid = uuid,
          name = name,
          address1 = address1,
          city = city,
          state = state,
          zipcode = zipcode,
          latitude = latitude,
          longitude = longitude,
          tagline = tagline,
          url = url,
          menuLink = menuLink,
          heroImageUrl = heroImageUrl,
          logoUrl = logoUrl,
          description = description,
          directions = directions,
          startingTime = startingTime,
          endingTime = endingTime,
          twitterHandle = twitterHandle,
          facebookHandle = facebookHandle,
          phoneNumber = phoneNumber,
          isVendor = isVendor,
          isOrderingEnabled = isOrderingEnabled,
          type = type
      )
    } else {
      val localConstructor: Constructor<Company>? = this.constructorRef
      // The types must list the 23 fields in declaration order, then a primitive Int for the mask
      // and the marker type. Any mismatch with Company's constructor makes the lookup throw.
      val constructor = localConstructor ?: Company::class.java.getDeclaredConstructor(
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it
          }
      // Arguments go in the same order as the types above, then mask1, then null for the marker
      // parameter.
      constructor.newInstance(
          uuid,
          name,
          address1,
          city,
          state,
          zipcode,
          latitude,
          longitude,
          tagline,
          url,
          menuLink,
          heroImageUrl,
          logoUrl,
          description,
          directions,
          startingTime,
          endingTime,
          twitterHandle,
          facebookHandle,
          phoneNumber,
          isVendor,
          isOrderingEnabled,
          type,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Company?) {
    // Callers that need to write null must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are written in the same order as options, each under its snake_case key, and nullable
    // values are handed to the delegate adapters unchanged.
    writer.beginObject()
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("address_1")
    stringAdapter.toJson(writer, value.address1)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("state")
    stringAdapter.toJson(writer, value.state)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value.zipcode)
    writer.name("latitude")
    stringAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    stringAdapter.toJson(writer, value.longitude)
    writer.name("tagline")
    stringAdapter.toJson(writer, value.tagline)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("menu_link")
    stringAdapter.toJson(writer, value.menuLink)
    writer.name("hero_image_url")
    stringAdapter.toJson(writer, value.heroImageUrl)
    writer.name("logo_url")
    stringAdapter.toJson(writer, value.logoUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("directions")
    stringAdapter.toJson(writer, value.directions)
    writer.name("starting_time")
    stringAdapter.toJson(writer, value.startingTime)
    writer.name("ending_time")
    stringAdapter.toJson(writer, value.endingTime)
    writer.name("twitter_handle")
    stringAdapter.toJson(writer, value.twitterHandle)
    writer.name("facebook_handle")
    stringAdapter.toJson(writer, value.facebookHandle)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("is_vendor")
    // Only the two flags go through the Boolean adapter.
    booleanAdapter.toJson(writer, value.isVendor)
    writer.name("is_ordering_enabled")
    booleanAdapter.toJson(writer, value.isOrderingEnabled)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Company)"
  }
}
