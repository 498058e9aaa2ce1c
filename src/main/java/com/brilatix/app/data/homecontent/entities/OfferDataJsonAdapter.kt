/*
 * Converts an OfferData object to and from a JSON object with snake_case keys, using Moshi.
 * Reading walks the object once, matching each key against a fixed name table and decoding its
 * value with one of a few delegate adapters shared by type. Two bitmasks record which properties
 * were seen. After the object closes, the masks choose between calling the primary constructor
 * directly and a reflective call to Kotlin's default-argument constructor, so that absent
 * properties take their declared defaults. Writing emits all 58 keys in table order, and the only
 * state kept between calls is the cached reflective constructor.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Uses the Moshi instance only while the fields are initialized, to look up delegate adapters; no
 * reference to it is kept afterwards.
 */
public class OfferDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferData>() {
  /**
   * Each name's position in this list is the contract for the whole class. selectName returns the
   * index, and the when branches in fromJson are keyed by it. Index i, for i from 1 to 31, is also
   * bit i of mask0; for i of 32 or more it is bit i − 32 of mask1. Inserting or reordering a name
   * shifts every later branch, bit and constructor parameter position.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "title",
      "description_title", "description", "directions", "created_at", "active_at", "expires_at",
      "image_url", "address_1", "address_2", "city", "state", "zipcode", "phone_number", "latitude",
      "longitude", "claimable", "cta_url", "cta_label", "active", "is_eligible",
      "max_claims_per_user", "claims_reset_interval", "max_claims_total", "is_internal",
      "available_start", "available_end", "num_claims", "offer_rules", "company_id",
      "company_uuid", "company_name", "auto_apply", "parent_id", "parent_type", "owner_id",
      "owner_type", "slug", "url", "street_number", "route", "locality", "administrative_area_1",
      "administrative_area_2", "postal_code", "country", "formatted_address", "place_id", "locale",
      "remind_at", "remind_text", "display_date", "display_end", "updated_at", "deleted_at",
      "claimers")

  /**
   * Looked up with the primitive long class and used only for id. fromJson turns a null it returns
   * into an error instead of storing it.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * One delegate serves every String property, and the adapters below are shared by type in the
   * same way. The trailing name is only the first property that uses the adapter; it does not
   * limit which keys the adapter reads.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "uuid")

  /**
   * Uses the boxed Double so that latitude and longitude can be read and written as null.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
      "latitude")

  /**
   * Uses the boxed Boolean, shared by claimable, active, is_eligible, is_internal and auto_apply.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "claimable")

  /**
   * Uses the boxed Int, shared by max_claims_per_user, max_claims_total, num_claims, parent_id and
   * owner_id.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "maxClaimsPerUser")

  /**
   * Built from a parameterized List<String> type and shared by offer_rules and claimers.
   */
  private val stringListAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "offerRules")

  /**
   * A boxed Long, kept separate from longAdapter because company_id is nullable while id goes
   * through the primitive long adapter.
   */
  private val companyIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "companyId")

  /**
   * Caches the reflective default-argument constructor after its first lookup. The volatile write
   * lets later calls on any thread reuse it, but threads that race on their first partial object
   * may each perform the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<OfferData>? = null

  /**
   * Gives a label naming the target type; nothing in this class reads it.
   */
  public override fun toString(): String = "GeneratedJsonAdapter(OfferData)"

  /**
   * Reads exactly one JSON object and throws if id is null or absent. A property is stored only if
   * its key appears, and a key that appears twice keeps its later value.
   */
  public override fun fromJson(reader: JsonReader): OfferData {
    // Stays null until the id key is read, which is how a missing id is detected when the object
    // is built.
    var id: Long? = null
    // Starts with every bit set, meaning "use the default". Reading a key clears the bit for its
    // parameter position, so after the loop a set bit marks an absent property. Bit 0 belongs to
    // id and is never cleared.
    var mask0 = -1
    // Uses the same scheme for parameter positions 32 to 57: bit 0 is company_uuid and bit 25 is
    // claimers. Bits 26 to 31 have no parameter and stay set.
    var mask1 = -1
    var uuid: String? = null
    var title: String? = null
    var descriptionTitle: String? = null
    var description: String? = null
    var directions: String? = null
    var createdAt: String? = null
    var activeAt: String? = null
    var expiresAt: String? = null
    var imageUrl: String? = null
    var address1: String? = null
    var address2: String? = null
    var city: String? = null
    var state: String? = null
    var zipcode: String? = null
    var phoneNumber: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var claimable: Boolean? = null
    var ctaUrl: String? = null
    var ctaLabel: String? = null
    var active: Boolean? = null
    var isEligible: Boolean? = null
    var maxClaimsPerUser: Int? = null
    var claimsResetInterval: String? = null
    var maxClaimsTotal: Int? = null
    var isInternal: Boolean? = null
    var availableStart: String? = null
    var availableEnd: String? = null
    var numClaims: Int? = null
    var offerRules: List<String>? = null
    var companyId: Long? = null
    var companyUuid: String? = null
    var companyName: String? = null
    var autoApply: Boolean? = null
    var parentId: Int? = null
    var parentType: String? = null
    var ownerId: Int? = null
    var ownerType: String? = null
    var slug: String? = null
    var url: String? = null
    var streetNumber: String? = null
    var route: String? = null
    var locality: String? = null
    var administrativeArea1: String? = null
    var administrativeArea2: String? = null
    var postalCode: String? = null
    var country: String? = null
    var formattedAddress: String? = null
    var placeId: String? = null
    var locale: String? = null
    var remindAt: String? = null
    var remindText: String? = null
    var displayDate: String? = null
    var displayEnd: String? = null
    var updatedAt: String? = null
    var deletedAt: String? = null
    var claimers: List<String>? = null
    // Must come before hasNext and selectName. The matching endObject after the loop consumes the
    // closing brace.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the index of the matching name in options, or -1 for a name not in the table; in
      // that case the name has not been consumed yet.
      when (reader.selectName(options)) {
        // A JSON null for id fails here at once through unexpectedNull, instead of waiting for the
        // missing-id check after the loop.
        0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> {
          uuid = stringAdapter.fromJson(reader)
          // uuid is index 1, so 0xfffffffd clears bit 1. Unlike id, a JSON null is kept here and
          // still clears the bit. An explicit null therefore overrides the constructor default,
          // while an absent key keeps it.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          descriptionTitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          directions = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          createdAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          activeAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          expiresAt = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          address1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          address2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          zipcode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          latitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          longitude = doubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          claimable = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          ctaUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          ctaLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffefffff.toInt()
        }
        21 -> {
          active = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          isEligible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          maxClaimsPerUser = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          claimsResetInterval = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          maxClaimsTotal = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          isInternal = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          availableStart = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          availableEnd = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xefffffff.toInt()
        }
        29 -> {
          numClaims = integerAdapter.fromJson(reader)
          mask0 = mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          offerRules = stringListAdapter.fromJson(reader)
          mask0 = mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          companyId = companyIdAdapter.fromJson(reader)
          // Bit 31 is the sign bit of mask0, so this mask fits in an Int without conversion.
          // Afterwards mask0 equals 1 if every key from index 1 to 31 was read.
          mask0 = mask0 and 0x7fffffff
        }
        32 -> {
          companyUuid = stringAdapter.fromJson(reader)
          // Index 32 starts mask1 at bit 0; the bit for name index i is i − 32.
          mask1 = mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          companyName = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          autoApply = booleanAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          parentId = integerAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          parentType = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffef.toInt()
        }
        37 -> {
          ownerId = integerAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          ownerType = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          slug = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          url = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          streetNumber = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffdff.toInt()
        }
        42 -> {
          route = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffffbff.toInt()
        }
        43 -> {
          locality = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffff7ff.toInt()
        }
        44 -> {
          administrativeArea1 = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffefff.toInt()
        }
        45 -> {
          administrativeArea2 = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffdfff.toInt()
        }
        46 -> {
          postalCode = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffffbfff.toInt()
        }
        47 -> {
          country = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffff7fff.toInt()
        }
        48 -> {
          formattedAddress = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffeffff.toInt()
        }
        49 -> {
          placeId = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffdffff.toInt()
        }
        50 -> {
          locale = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfffbffff.toInt()
        }
        51 -> {
          remindAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfff7ffff.toInt()
        }
        52 -> {
          remindText = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffefffff.toInt()
        }
        53 -> {
          displayDate = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffdfffff.toInt()
        }
        54 -> {
          displayEnd = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xffbfffff.toInt()
        }
        55 -> {
          updatedAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xff7fffff.toInt()
        }
        56 -> {
          deletedAt = stringAdapter.fromJson(reader)
          mask1 = mask1 and 0xfeffffff.toInt()
        }
        57 -> {
          claimers = stringListAdapter.fromJson(reader)
          // claimers, the last mapped name at index 57, clears bit 25 of mask1.
          mask1 = mask1 and 0xfdffffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName leaves an unmatched name unread. skipValue then
          // skips the whole value, including nested arrays or objects.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just after this object for any enclosing
    // adapter.
    reader.endObject()
    // True only when every optional key was seen. mask0 == 1 keeps only id's bit 0, and 0xfc000000
    // keeps only the unused bits 26 to 31 of mask1. Example: an object with all 58 keys ends with
    // exactly these values and takes the direct call. Dropping only "slug" (index 39) leaves bit 7
    // of mask1 set, so mask1 becomes 0xfc000080 and the reflective path is used.
    if (mask0 == 1 && mask1 == 0xfc000000.toInt()) {
      // No defaults are needed here, so the primary constructor is called without reflection. id
      // is still checked, because its mask bit never records whether it was read.
      return OfferData(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          uuid = uuid,
          title = title,
          descriptionTitle = descriptionTitle,
          description = description,
          directions = directions,
          createdAt = createdAt,
          activeAt = activeAt,
          expiresAt = expiresAt,
          imageUrl = imageUrl,
          address1 = address1,
          address2 = address2,
          city = city,
          state = state,
          zipcode = zipcode,
          phoneNumber = phoneNumber,
          latitude = latitude,
          longitude = longitude,
          claimable = claimable,
          ctaUrl = ctaUrl,
          ctaLabel = ctaLabel,
          active = active,
          isEligible = isEligible,
          maxClaimsPerUser = maxClaimsPerUser,
          claimsResetInterval = claimsResetInterval,
          maxClaimsTotal = maxClaimsTotal,
          isInternal = isInternal,
          availableStart = availableStart,
          availableEnd = availableEnd,
          numClaims = numClaims,
          offerRules = offerRules,
          companyId = companyId,
          companyUuid = companyUuid,
          companyName = companyName,
          autoApply = autoApply,
          parentId = parentId,
          parentType = parentType,
          ownerId = ownerId,
          ownerType = ownerType,
          slug = slug,
          url = url,
          streetNumber = streetNumber,
          route = route,
          locality = locality,
          administrativeArea1 = administrativeArea1,
          administrativeArea2 = administrativeArea2,
          postalCode = postalCode,
          country = country,
          formattedAddress = formattedAddress,
          placeId = placeId,
          locale = locale,
          remindAt = remindAt,
          remindText = remindText,
          displayDate = displayDate,
          displayEnd = displayEnd,
          updatedAt = updatedAt,
          deletedAt = deletedAt,
          claimers = claimers
      )
    } else {
      // Looks up Kotlin's synthetic constructor, which takes all 58 properties followed by two int
      // masks and a DefaultConstructorMarker. The types must list the properties in options order,
      // with primitive long for id and java.util.List for the two list properties. Otherwise
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OfferData> = this.constructorRef ?:
          OfferData::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, java.lang.Double::class.java,
          java.lang.Double::class.java, java.lang.Boolean::class.java, String::class.java,
          String::class.java, java.lang.Boolean::class.java, java.lang.Boolean::class.java,
          java.lang.Integer::class.java, String::class.java, java.lang.Integer::class.java,
          java.lang.Boolean::class.java, String::class.java, String::class.java,
          java.lang.Integer::class.java, MutableList::class.java, java.lang.Long::class.java,
          String::class.java, String::class.java, java.lang.Boolean::class.java,
          java.lang.Integer::class.java, String::class.java, java.lang.Integer::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java,
          String::class.java, String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Passes the masks so that the constructor replaces each argument whose bit is still set
      // with its declared default; the trailing null fills the marker slot. A missing id throws
      // missingProperty before the reflective call is made.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          uuid,
          title,
          descriptionTitle,
          description,
          directions,
          createdAt,
          activeAt,
          expiresAt,
          imageUrl,
          address1,
          address2,
          city,
          state,
          zipcode,
          phoneNumber,
          latitude,
          longitude,
          claimable,
          ctaUrl,
          ctaLabel,
          active,
          isEligible,
          maxClaimsPerUser,
          claimsResetInterval,
          maxClaimsTotal,
          isInternal,
          availableStart,
          availableEnd,
          numClaims,
          offerRules,
          companyId,
          companyUuid,
          companyName,
          autoApply,
          parentId,
          parentType,
          ownerId,
          ownerType,
          slug,
          url,
          streetNumber,
          route,
          locality,
          administrativeArea1,
          administrativeArea2,
          postalCode,
          country,
          formattedAddress,
          placeId,
          locale,
          remindAt,
          remindText,
          displayDate,
          displayEnd,
          updatedAt,
          deletedAt,
          claimers,
          mask0,
          mask1,
          null
      )
    }
  }

  /**
   * Writes every property under its JSON key in options order. When the writer keeps nulls, the
   * output read back by fromJson has all keys and takes the direct-constructor path.
   */
  public override fun toJson(writer: JsonWriter, value_: OfferData?) {
    // Accepts only non-null values; callers that need a nullable OfferData must use the nullSafe()
    // wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // id is written through the primitive long adapter because the property is non-null.
    longAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description_title")
    stringAdapter.toJson(writer, value_.descriptionTitle)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("directions")
    stringAdapter.toJson(writer, value_.directions)
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("active_at")
    stringAdapter.toJson(writer, value_.activeAt)
    writer.name("expires_at")
    stringAdapter.toJson(writer, value_.expiresAt)
    writer.name("image_url")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("address_1")
    stringAdapter.toJson(writer, value_.address1)
    writer.name("address_2")
    stringAdapter.toJson(writer, value_.address2)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zipcode")
    stringAdapter.toJson(writer, value_.zipcode)
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("claimable")
    booleanAdapter.toJson(writer, value_.claimable)
    writer.name("cta_url")
    stringAdapter.toJson(writer, value_.ctaUrl)
    writer.name("cta_label")
    stringAdapter.toJson(writer, value_.ctaLabel)
    writer.name("active")
    booleanAdapter.toJson(writer, value_.active)
    writer.name("is_eligible")
    booleanAdapter.toJson(writer, value_.isEligible)
    writer.name("max_claims_per_user")
    integerAdapter.toJson(writer, value_.maxClaimsPerUser)
    writer.name("claims_reset_interval")
    stringAdapter.toJson(writer, value_.claimsResetInterval)
    writer.name("max_claims_total")
    integerAdapter.toJson(writer, value_.maxClaimsTotal)
    writer.name("is_internal")
    booleanAdapter.toJson(writer, value_.isInternal)
    writer.name("available_start")
    stringAdapter.toJson(writer, value_.availableStart)
    writer.name("available_end")
    stringAdapter.toJson(writer, value_.availableEnd)
    writer.name("num_claims")
    integerAdapter.toJson(writer, value_.numClaims)
    writer.name("offer_rules")
    stringListAdapter.toJson(writer, value_.offerRules)
    writer.name("company_id")
    // company_id goes through the boxed Long adapter so that a null companyId can be written.
    companyIdAdapter.toJson(writer, value_.companyId)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("auto_apply")
    booleanAdapter.toJson(writer, value_.autoApply)
    writer.name("parent_id")
    integerAdapter.toJson(writer, value_.parentId)
    writer.name("parent_type")
    stringAdapter.toJson(writer, value_.parentType)
    writer.name("owner_id")
    integerAdapter.toJson(writer, value_.ownerId)
    writer.name("owner_type")
    stringAdapter.toJson(writer, value_.ownerType)
    writer.name("slug")
    stringAdapter.toJson(writer, value_.slug)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("street_number")
    stringAdapter.toJson(writer, value_.streetNumber)
    writer.name("route")
    stringAdapter.toJson(writer, value_.route)
    writer.name("locality")
    stringAdapter.toJson(writer, value_.locality)
    writer.name("administrative_area_1")
    stringAdapter.toJson(writer, value_.administrativeArea1)
    writer.name("administrative_area_2")
    stringAdapter.toJson(writer, value_.administrativeArea2)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value_.postalCode)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("formatted_address")
    stringAdapter.toJson(writer, value_.formattedAddress)
    writer.name("place_id")
    stringAdapter.toJson(writer, value_.placeId)
    writer.name("locale")
    stringAdapter.toJson(writer, value_.locale)
    writer.name("remind_at")
    stringAdapter.toJson(writer, value_.remindAt)
    writer.name("remind_text")
    stringAdapter.toJson(writer, value_.remindText)
    writer.name("display_date")
    stringAdapter.toJson(writer, value_.displayDate)
    writer.name("display_end")
    stringAdapter.toJson(writer, value_.displayEnd)
    writer.name("updated_at")
    stringAdapter.toJson(writer, value_.updatedAt)
    writer.name("deleted_at")
    stringAdapter.toJson(writer, value_.deletedAt)
    writer.name("claimers")
    stringListAdapter.toJson(writer, value_.claimers)
    // The writer, not this method, decides whether keys with null values appear in the output.
    writer.endObject()
  }
}
