/*
 * Converts between JSON objects and EventPost values for Moshi, mapping 49 snake_case keys to
 * EventPost properties in one fixed order. Reading walks the object key by key and hands each
 * value to a delegate adapter shared by all fields of its type. Two bitmasks record which keys
 * were present. When every masked key was seen, the EventPost constructor is called directly.
 * Otherwise a reflective constructor that fills absent properties from their defaults is looked up
 * once, cached and reused. Writing emits every property in the same order, under the same key
 * names that reading accepts.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All delegate adapters are resolved from the given Moshi when this adapter is constructed, then
 * reused by every fromJson and toJson call.
 */
class EventPostJsonAdapter(moshi: Moshi) : JsonAdapter<EventPost>() {
      /**
       * Key position is the contract here. selectName returns the index of a matched key, and that
       * index picks the when branch in fromJson, the bit it clears (bit i of mask0 for indexes 1
       * to 31, bit i minus 32 of mask1 for 32 to 48) and the argument slot in both constructor
       * calls. Inserting or reordering a key without updating all three sends values to the wrong
       * property.
       */
      private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "title",
      "subtitle", "description", "image_url", "address_1", "address_2", "city", "state", "zipcode",
      "postal_code", "street_number", "route", "locality", "administrative_area_1",
      "administrative_area_2", "country", "country_code", "formatted_address", "place_id",
      "currency_type", "slug", "locale", "phone_number", "start_at", "end_at", "latitude",
      "longitude", "user_count", "user_rating", "url", "rsvp_enabled", "price", "capacity",
      "directions", "cta_url", "cta_label", "company_id", "company_uuid", "company_name",
      "remind_at", "display_at", "display_end", "created_at", "updated_at", "deleted_at",
      "is_published", "attendants")

  /**
   * One adapter per value type, shared by every field of that type; this one reads and writes both
   * id and company_id as nullable Long.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all String-typed keys, not just uuid.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Shared by latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "latitude")

  /**
   * Shared by user_count and capacity; it is requested by the boxed class, so a JSON null maps to
   * a null Int? instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "userCount")

  /**
   * Shared by user_rating, rsvp_enabled and is_published.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "userRating")

  /**
   * Types.newParameterizedType builds the full List<String> type, so Moshi resolves an adapter
   * that knows the element type of attendants.
   */
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java),  emptySet(), "attendants")

  @Volatile
  private var constructorRef: Constructor<EventPost>? = null

  /**
   * The builder is sized to exactly the 31 characters of "GeneratedJsonAdapter(EventPost)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("EventPost").append(')')
    }

  /**
   * A key that appears, even with a JSON null value, clears its bit, so the constructor uses the
   * parsed value instead of the property's default. A repeated key overwrites the earlier value,
   * and clearing the same bit twice has no further effect.
   */
  override fun fromJson(reader: JsonReader): EventPost {
    // Bit i stands for option index i (1 to 31); starting from -1 sets every bit, meaning absent.
    // Bit 0 would belong to id but is never cleared.
    var mask0 = -1
    // Bit i stands for option index 32 plus i (0 to 16); bits 17 and up are never cleared.
    var mask1 = -1
    // An absent key leaves its local null, but the mask bit, not this null, decides whether the
    // default is used.
    var id: Long? = null
    var uuid: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var imageUrl: String? = null
    var address_1: String? = null
    var address_2: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var postalCode: String? = null
    var streetNumber: String? = null
    var route: String? = null
    var locality: String? = null
    var administrativeArea_1: String? = null
    var administrativeArea_2: String? = null
    var country: String? = null
    var countryCode: String? = null
    var formattedAddress: String? = null
    var placeId: String? = null
    var currencyType: String? = null
    var slug: String? = null
    var locale: String? = null
    var phoneNumber: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var userCount: Int? = null
    var userRating: Boolean? = null
    var url: String? = null
    var rsvpEnabled: Boolean? = null
    var price: String? = null
    var capacity: Int? = null
    var directions: String? = null
    var ctaUrl: String? = null
    var ctaLabel: String? = null
    var companyId: Long? = null
    var companyUuid: String? = null
    var companyName: String? = null
    var remindAt: String? = null
    var displayAt: String? = null
    var displayEnd: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var isPublished: Boolean? = null
    var attendants: List<String>? = null

    // The reader throws if the next token is not an object, so a top-level JSON null must be
    // handled by a nullSafe wrapper.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName matches the next key against options and returns its index, or -1 for a key not
      // listed; a matched key is consumed, an unmatched one is not.
      when (reader.selectName(options)) {
        -1 -> {
          // The name is still pending because selectName did not consume it, so it must be skipped
          // before its value; unknown keys are ignored rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Reading id clears no mask bit, so whether id is present never changes which
          // construction path runs.
          id = longAdapter.fromJson(reader)
        }
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          // 2.inv() clears bit 1, matching index 1. Each branch below clears the bit equal to its
          // own index; for example, title at index 2 clears 4.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          address_1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          address_2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 512.inv()
        }
        10 -> {
          zipcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1024.inv()
        }
        11 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2048.inv()
        }
        12 -> {
          streetNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4096.inv()
        }
        13 -> {
          route = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8192.inv()
        }
        14 -> {
          locality = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16384.inv()
        }
        15 -> {
          administrativeArea_1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 32768.inv()
        }
        16 -> {
          administrativeArea_2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 65536.inv()
        }
        17 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 131072.inv()
        }
        18 -> {
          countryCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 262144.inv()
        }
        19 -> {
          formattedAddress = stringAdapter.fromJson(reader)
          mask0 = mask0 and 524288.inv()
        }
        20 -> {
          placeId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1048576.inv()
        }
        21 -> {
          currencyType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2097152.inv()
        }
        22 -> {
          slug = stringAdapter.fromJson(reader)
          mask0 = mask0 and 4194304.inv()
        }
        23 -> {
          locale = stringAdapter.fromJson(reader)
          mask0 = mask0 and 8388608.inv()
        }
        24 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 16777216.inv()
        }
        25 -> {
          startAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 33554432.inv()
        }
        26 -> {
          endAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 67108864.inv()
        }
        27 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 134217728.inv()
        }
        28 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 268435456.inv()
        }
        29 -> {
          userCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and 536870912.inv()
        }
        30 -> {
          userRating = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 1073741824.inv()
        }
        31 -> {
          url = stringAdapter.fromJson(reader)
          // Bit 31 is the sign bit; ANDing with Int.MAX_VALUE clears it, exactly as (1 shl
          // 31).inv() would.
          mask0 = mask0 and Int.MAX_VALUE
        }
        32 -> {
          rsvpEnabled = booleanAdapter.fromJson(reader)
          // mask0 has no bits left, so numbering restarts in mask1: index 32 clears bit 0.
          mask1 = mask1 and 1.inv()
        }
        33 -> {
          price = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2.inv()
        }
        34 -> {
          capacity = integerAdapter.fromJson(reader)
          mask1 = mask1 and 4.inv()
        }
        35 -> {
          directions = stringAdapter.fromJson(reader)
          mask1 = mask1 and 8.inv()
        }
        36 -> {
          ctaUrl = stringAdapter.fromJson(reader)
          mask1 = mask1 and 16.inv()
        }
        37 -> {
          ctaLabel = stringAdapter.fromJson(reader)
          mask1 = mask1 and 32.inv()
        }
        38 -> {
          companyId = longAdapter.fromJson(reader)
          mask1 = mask1 and 64.inv()
        }
        39 -> {
          companyUuid = stringAdapter.fromJson(reader)
          mask1 = mask1 and 128.inv()
        }
        40 -> {
          companyName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 256.inv()
        }
        41 -> {
          remindAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 512.inv()
        }
        42 -> {
          displayAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 1024.inv()
        }
        43 -> {
          displayEnd = stringAdapter.fromJson(reader)
          mask1 = mask1 and 2048.inv()
        }
        44 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 4096.inv()
        }
        45 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 8192.inv()
        }
        46 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 16384.inv()
        }
        47 -> {
          isPublished = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 32768.inv()
        }
        48 -> {
          attendants = stringListAdapter.fromJson(reader)
          // The last option, index 48, clears bit 16 of mask1.
          mask1 = mask1 and 65536.inv()
        }
      }
    }
    // Consumes the closing brace, leaving the reader positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // Direct construction applies only when every masked key was present. Then mask0 keeps just
    // bit 0, giving 1, and mask1 has bits 0 to 16 cleared with its upper bits still set, giving
    // -131072, the inverse of 131071 (2^17 minus 1). Example: if only title was missing, mask0
    // ends as 1 or 4, which is 5, and this test fails.
    if (mask0 == 1 && mask1 == -131072) {
      // Every value is passed explicitly, so no property default is applied on this path.
      return EventPost(
          id = id,
          uuid = uuid,
          title = title,
          subtitle = subtitle,
          description = description,
          imageUrl = imageUrl,
          address_1 = address_1,
          address_2 = address_2,
          city = city,
          state = state,
          zipcode = zipcode,
          postalCode = postalCode,
          streetNumber = streetNumber,
          route = route,
          locality = locality,
          administrativeArea_1 = administrativeArea_1,
          administrativeArea_2 = administrativeArea_2,
          country = country,
          countryCode = countryCode,
          formattedAddress = formattedAddress,
          placeId = placeId,
          currencyType = currencyType,
          slug = slug,
          locale = locale,
          phoneNumber = phoneNumber,
          startAt = startAt,
          endAt = endAt,
          latitude = latitude,
          longitude = longitude,
          userCount = userCount,
          userRating = userRating,
          url = url,
          rsvpEnabled = rsvpEnabled,
          price = price,
          capacity = capacity,
          directions = directions,
          ctaUrl = ctaUrl,
          ctaLabel = ctaLabel,
          companyId = companyId,
          companyUuid = companyUuid,
          companyName = companyName,
          remindAt = remindAt,
          displayAt = displayAt,
          displayEnd = displayEnd,
          createdAt = createdAt,
          updatedAt = updatedAt,
          deletedAt = deletedAt,
          isPublished = isPublished,
          attendants = attendants
      )
    }
    // Reached when at least one masked key was absent; the volatile field is read once into a
    // local, so the null check and the call use the same reference.
    val localConstructor = constructorRef
    return if (localConstructor == null) {
      // Looks up the synthetic constructor Kotlin generates for default parameters. Its parameters
      // are the 49 property types in option order, then two Int masks, then the marker type.
      // getDeclaredConstructor throws if EventPost's parameter list or types change without this
      // list changing too.
      val constructor = EventPost::class.java.getDeclaredConstructor(java.lang.Long::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, java.lang.Double::class.java,
          java.lang.Double::class.java, java.lang.Integer::class.java, java.lang.Boolean::class.java,
          String::class.java, java.lang.Boolean::class.java, String::class.java,
          java.lang.Integer::class.java, String::class.java, String::class.java, String::class.java,
          java.lang.Long::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, java.lang.Boolean::class.java, List::class.java,
          Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // Stored after the lookup so later calls skip reflection; threads racing here each look it
      // up, and the last store remains.
      constructorRef = constructor
      // The masks tell the constructor to substitute the default for each parameter whose bit is
      // still set; the trailing null fills the marker slot.
      constructor.newInstance(id, uuid, title, subtitle, description, imageUrl, address_1, address_2,
          city, state, zipcode, postalCode, streetNumber, route, locality, administrativeArea_1,
          administrativeArea_2, country, countryCode, formattedAddress, placeId, currencyType,
          slug, locale, phoneNumber, startAt, endAt, latitude, longitude, userCount, userRating,
          url, rsvpEnabled, price, capacity, directions, ctaUrl, ctaLabel, companyId, companyUuid,
          companyName, remindAt, displayAt, displayEnd, createdAt, updatedAt, deletedAt,
          isPublished, attendants, mask0, mask1, null)
    } else {
      // Same call as above, through the cached constructor.
      localConstructor.newInstance(id, uuid, title, subtitle, description, imageUrl, address_1,
          address_2, city, state, zipcode, postalCode, streetNumber, route, locality,
          administrativeArea_1, administrativeArea_2, country, countryCode, formattedAddress,
          placeId, currencyType, slug, locale, phoneNumber, startAt, endAt, latitude, longitude,
          userCount, userRating, url, rsvpEnabled, price, capacity, directions, ctaUrl, ctaLabel,
          companyId, companyUuid, companyName, remindAt, displayAt, displayEnd, createdAt,
          updatedAt, deletedAt, isPublished, attendants, mask0, mask1, null)
    }
  }

  /**
   * Writes one EventPost as a JSON object; a null value is rejected rather than written as a JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: EventPost?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in option order, each name immediately followed by its value through the same
    // shared adapter used for reading.
    writer.beginObject()
    writer.name("id")
    // A null property is still passed to the delegate. Whether its key then appears depends on the
    // writer's serializeNulls setting.
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("address_1")
    stringAdapter.toJson(writer, value_.address_1)
    writer.name("address_2")
    stringAdapter.toJson(writer, value_.address_2)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("street_number")
    stringAdapter.toJson(writer, value_.streetNumber)
    writer.name("route")
    stringAdapter.toJson(writer, value_.route)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("administrative_area_1")
    stringAdapter.toJson(writer, value_.administrativeArea_1)
    writer.name("administrative_area_2")
    stringAdapter.toJson(writer, value_.administrativeArea_2)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("country_code")
    stringAdapter.toJson(writer, value_.countryCode)
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("place_id")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("currency_type")
    stringAdapter.toJson(writer, value_.currencyType)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("start_at")
    stringAdapter.toJson(writer, value_.startAt)
    writer.name("end_at")
    stringAdapter.toJson(writer, value_.endAt)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("user_count")
    integerAdapter.toJson(writer, value_.userCount)
    writer.name("user_rating")
    booleanAdapter.toJson(writer, value_.userRating)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("rsvp_enabled")
    booleanAdapter.toJson(writer, value_.rsvpEnabled)
    writer.name("price")
    stringAdapter.toJson(writer, value_.price)
    writer.name("capacity")
    integerAdapter.toJson(writer, value_.capacity)
    writer.name("directions")
    stringAdapter.toJson(writer, value_.directions)
    writer.name("cta_url")
    stringAdapter.toJson(writer, value_.ctaUrl)
    writer.name("cta_label")
    stringAdapter.toJson(writer, value_.ctaLabel)
    writer.name("company_id")
    longAdapter.toJson(writer, value_.companyId)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("remind_at")
    stringAdapter.toJson(writer, value_.remindAt)
    writer.name("display_at")
    stringAdapter.toJson(writer, value_.displayAt)
    writer.name("display_end")
    stringAdapter.toJson(writer, value_.displayEnd)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.name("is_published")
    booleanAdapter.toJson(writer, value_.isPublished)
    writer.name("attendants")
    stringListAdapter.toJson(writer, value_.attendants)
    // Closes the object opened at the top of this method.
    writer.endObject()
  }
}
