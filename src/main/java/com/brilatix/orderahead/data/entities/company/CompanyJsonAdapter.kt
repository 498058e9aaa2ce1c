/*
 * Converts Company objects to and from JSON objects with snake_case keys through Moshi, handing
 * each property's value to one of eight shared Moshi adapters picked by its type. Reading matches
 * each key against a fixed name table. The key's index picks both the local variable to fill and a
 * bit in one of two presence masks, and unknown keys are skipped. After the object closes, the
 * masks decide between calling Company's constructor with every argument and calling its
 * default-filling constructor by reflection, which is looked up once and cached. Writing emits all
 * 57 keys in the same fixed order and refuses a null Company.
 */
package com.brilatix.orderahead.data.entities.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * fromJson and toJson keep their working values in locals, so the only mutable field is the
 * constructor cache. Every adapter field is resolved once, from the Moshi passed in, when the
 * instance is built.
 */
class CompanyJsonAdapter(moshi: Moshi) : JsonAdapter<Company>() {
    /**
     * Index order is the contract of fromJson. selectName returns a key's position here, the when
     * branch with that number stores the value, and the same position is the constructor argument
     * slot and the mask bit. For example "id" sits at index 18, so it fills id and clears bit 18
     * of mask0. Inserting or reordering a name means renumbering the branches, the mask bits and
     * both constructor argument lists together. Keys must match exactly, case included.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_1", "address_2", "city", "state", "zipcode", "street_number", "route",
        "locality", "administrative_area_1", "administrative_area_2", "postal_code", "country",
        "country_code", "formatted_address", "place_id", "locale", "latitude", "longitude", "id",
        "uuid", "slug", "name", "tagline", "description", "url", "parent_type", "is_landlord",
        "is_tenant", "is_vendor", "is_developer", "logo_url", "hero_image_url", "twitter_handle",
        "facebook_handle", "phone_number", "directions", "type", "delivery_enabled",
        "pickup_enabled", "delivery_radius", "cuisine", "statement_descriptor", "menu_link",
        "starting_time", "ending_time", "is_service_provider", "user_count", "coordinates",
        "created_at", "updated_at", "deleted_at", "building_company", "trait_configs", "media",
        "pillars", "apps", "is_ordering_enabled"
    )
    /**
     * The name passed last goes to Moshi with the lookup and does not limit where the adapter is
     * used. This one String adapter serves every String? property, city, uuid and created_at
     * included, not only address_1.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "address1")
    /**
     * Properties typed Any? take whatever JSON value appears. Moshi's built-in object adapter
     * yields a String, Double, Boolean, List or Map, or null, so a numeric value written as 5
     * arrives as the Double 5.0.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java, emptySet(),
            "address2")
    /**
     * javaObjectType asks for the boxed java.lang.Long, so a missing or null id can be held as
     * null, which the primitive type could not.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")
    /**
     * One boxed Boolean adapter serves all seven Boolean? flags. delivery_enabled is not among
     * them: it is read as Any?, so a string or number there is kept as it came.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isLandlord")
    /**
     * Moshi's Int adapter fails on a number outside the 32-bit range instead of truncating it, so
     * an oversized user_count aborts the whole parse.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "userCount")
    /**
     * Delegates to whatever adapter Moshi holds for Coordinates, so the nested object is parsed by
     * that class's own key names and defaults.
     */
    private val nullableCoordinatesAdapter: JsonAdapter<Coordinates?> =
            moshi.adapter(Coordinates::class.java, emptySet(), "coordinates")
    /**
     * Built from a parameterized List<BuildingCompany> type, so each element goes through
     * BuildingCompany's adapter instead of staying a raw Map.
     */
    private val nullableListOfBuildingCompanyAdapter: JsonAdapter<List<BuildingCompany>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BuildingCompany::class.java),
            emptySet(), "buildingCompany")
    /**
     * One List<Any> adapter serves trait_configs, media, pillars and apps. Their elements stay as
     * the raw Maps, Lists, Strings, Doubles or Booleans the object adapter produces.
     */
    private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
            "traitConfigs")

    @Volatile
    private var constructorRef: Constructor<Company>? = null

    /**
     * A JSON null under a known key still clears that key's bit, so an explicit null overrides
     * Company's default while an absent key keeps it. If a key appears twice, the later value
     * wins, and its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): Company {
        // Each cleared bit marks a property that was present in the JSON.
        var mask0 = -1
        // A second mask is needed because one Int holds 32 bits and there are 57 properties, so
        // keys 32 to 56 use bits 0 to 24 here. Bits 25 to 31 are never cleared, which is why the
        // all-present test compares mask1 with -33554432 rather than 0.
        var mask1 = -1
        // Every local starts as null. For a key that never appears, that null is only a
        // placeholder, because its set mask bit makes the defaults constructor ignore the passed
        // value.
        var address1: String? = null
        var address2: Any? = null
        var city: String? = null
        var state: String? = null
        var zipcode: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var locality: Any? = null
        var administrativeArea1: String? = null
        var administrativeArea2: String? = null
        var postalCode: String? = null
        var country: String? = null
        var countryCode: String? = null
        var formattedAddress: String? = null
        var placeId: String? = null
        var locale: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var id: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var name: String? = null
        var tagline: String? = null
        var description: String? = null
        var url: String? = null
        var parentType: String? = null
        var isLandlord: Boolean? = null
        var isTenant: Boolean? = null
        var isVendor: Boolean? = null
        var isDeveloper: Boolean? = null
        var logoUrl: String? = null
        var heroImageUrl: String? = null
        var twitterHandle: Any? = null
        var facebookHandle: Any? = null
        var phoneNumber: String? = null
        var directions: Any? = null
        var type: String? = null
        var deliveryEnabled: Any? = null
        var pickupEnabled: Boolean? = null
        var deliveryRadius: Any? = null
        var cuisine: Any? = null
        var statementDescriptor: Any? = null
        var menuLink: String? = null
        var startingTime: Any? = null
        var endingTime: Any? = null
        var isServiceProvider: Boolean? = null
        var userCount: Int? = null
        var coordinates: Coordinates? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: Any? = null
        var buildingCompany: List<BuildingCompany>? = null
        var traitConfigs: List<Any>? = null
        var media: List<Any>? = null
        var pillars: List<Any>? = null
        var apps: List<Any>? = null
        var isOrderingEnabled: Boolean? = null
        // Throws if the next token is not an object, so a JSON null or array at this position
        // fails rather than producing a Company.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName compares the next name with the options table and returns its index. When
            // the name is not listed, it returns -1 without consuming the name, which is why the
            // -1 branch must call skipName before skipValue.
            when (reader.selectName(options)) {
                // Each branch follows one pattern: read with the adapter for that property's type,
                // then clear the bit for its slot. Index 0 clears bit 0, so after this branch
                // alone mask0 is -2.
                0 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    address2 = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    zipcode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    route = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    locality = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    administrativeArea1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    administrativeArea2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    formattedAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    locale = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    // JSON "id": 42 is read as 42L. Clearing bit 18 gives mask0 = -1 and (1 shl
                    // 18).inv(), which is -262145 if nothing else was read.
                    id = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    uuid = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    tagline = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    parentType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    isLandlord = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isTenant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    isVendor = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    isDeveloper = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    logoUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    heroImageUrl = nullableStringAdapter.fromJson(reader)
                    // 1 shl 31 is Int.MIN_VALUE, so this clears mask0's sign bit. With every
                    // earlier key present as well, mask0 reaches exactly 0 here.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                // From index 32 on, the slot no longer fits in mask0, so the bit number restarts
                // at 0 in mask1. Index 32 maps to bit 0, index 47 (coordinates) to bit 15 and
                // index 56 to bit 24.
                32 -> {
                    twitterHandle = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    facebookHandle = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    phoneNumber = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    directions = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    deliveryEnabled = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    pickupEnabled = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    deliveryRadius = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    cuisine = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    statementDescriptor = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    menuLink = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    startingTime = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    endingTime = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    isServiceProvider = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    userCount = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    coordinates = nullableCoordinatesAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    deletedAt = nullableAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    // A null buildingCompany only comes from a JSON null or an absent key. An
                    // empty array yields an empty list, which stays distinct from null.
                    buildingCompany = nullableListOfBuildingCompanyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                52 -> {
                    traitConfigs = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 20).inv()
                }
                53 -> {
                    media = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> {
                    pillars = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 22).inv()
                }
                55 -> {
                    apps = nullableListOfAnyAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 23).inv()
                }
                56 -> {
                    isOrderingEnabled = nullableBooleanAdapter.fromJson(reader)
                    // Bit 24 is the highest bit used. Clearing it with the other 24 mask1 bits
                    // leaves 0xFE000000, the value the all-present check expects.
                    mask1 = mask1 and (1 shl 24).inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes any nested object or array under the unknown key, so
                    // extra keys in the input do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object so an enclosing
        // adapter can continue with the next token.
        reader.endObject()
        // Every property was present: call the primary constructor directly.
        if (mask0 == 0 && mask1 == -33554432) {
            // Every argument is named, so this path needs neither reflection nor Company's
            // defaults. An object carrying all 57 keys, even with null values, ends with mask0 at
            // 0 and mask1 at -1 shl 25, which is -33554432, and takes this branch. Missing only
            // "apps" leaves bit 23 set in mask1 and falls through to the reflective path.
            return Company(
                    address1 = address1,
                    address2 = address2,
                    city = city,
                    state = state,
                    zipcode = zipcode,
                    streetNumber = streetNumber,
                    route = route,
                    locality = locality,
                    administrativeArea1 = administrativeArea1,
                    administrativeArea2 = administrativeArea2,
                    postalCode = postalCode,
                    country = country,
                    countryCode = countryCode,
                    formattedAddress = formattedAddress,
                    placeId = placeId,
                    locale = locale,
                    latitude = latitude,
                    longitude = longitude,
                    id = id,
                    uuid = uuid,
                    slug = slug,
                    name = name,
                    tagline = tagline,
                    description = description,
                    url = url,
                    parentType = parentType,
                    isLandlord = isLandlord,
                    isTenant = isTenant,
                    isVendor = isVendor,
                    isDeveloper = isDeveloper,
                    logoUrl = logoUrl,
                    heroImageUrl = heroImageUrl,
                    twitterHandle = twitterHandle,
                    facebookHandle = facebookHandle,
                    phoneNumber = phoneNumber,
                    directions = directions,
                    type = type,
                    deliveryEnabled = deliveryEnabled,
                    pickupEnabled = pickupEnabled,
                    deliveryRadius = deliveryRadius,
                    cuisine = cuisine,
                    statementDescriptor = statementDescriptor,
                    menuLink = menuLink,
                    startingTime = startingTime,
                    endingTime = endingTime,
                    isServiceProvider = isServiceProvider,
                    userCount = userCount,
                    coordinates = coordinates,
                    createdAt = createdAt,
                    updatedAt = updatedAt,
                    deletedAt = deletedAt,
                    buildingCompany = buildingCompany,
                    traitConfigs = traitConfigs,
                    media = media,
                    pillars = pillars,
                    apps = apps,
                    isOrderingEnabled = isOrderingEnabled
            )
        }
        // Some properties were absent: use the synthetic defaults constructor so Company's defaults apply.
        val localConstructor: Constructor<Company> = this.constructorRef
                ?: Company::class.java.getDeclaredConstructor(
                        String::class.java, Any::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, Any::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, Long::class.javaObjectType,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        String::class.java, String::class.java, Any::class.java, Any::class.java,
                        String::class.java, Any::class.java, String::class.java, Any::class.java,
                        Boolean::class.javaObjectType, Any::class.java, Any::class.java, Any::class.java,
                        String::class.java, Any::class.java, Any::class.java,
                        Boolean::class.javaObjectType, Int::class.javaObjectType,
                        Coordinates::class.java, String::class.java, String::class.java, Any::class.java,
                        List::class.java, List::class.java, List::class.java, List::class.java,
                        List::class.java, Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // The lookup just above asks for the 57 property types in constructor order, then two
        // primitive Int masks and the marker type. If Company's parameters change type, count or
        // order, it throws NoSuchMethodException on the first partial parse, and the compiler
        // cannot catch it. Each set mask bit tells the constructor to use that parameter's default
        // instead of the passed null, and the trailing null fills the marker slot. Reflection
        // wraps any exception thrown by Company's constructor in an InvocationTargetException.
        return localConstructor.newInstance(
                address1, address2, city, state, zipcode, streetNumber, route, locality,
                administrativeArea1, administrativeArea2, postalCode, country, countryCode,
                formattedAddress, placeId, locale, latitude, longitude, id, uuid, slug, name,
                tagline, description, url, parentType, isLandlord, isTenant, isVendor, isDeveloper,
                logoUrl, heroImageUrl, twitterHandle, facebookHandle, phoneNumber, directions, type,
                deliveryEnabled, pickupEnabled, deliveryRadius, cuisine, statementDescriptor,
                menuLink, startingTime, endingTime, isServiceProvider, userCount, coordinates,
                createdAt, updatedAt, deletedAt, buildingCompany, traitConfigs, media, pillars,
                apps, isOrderingEnabled, mask0, mask1, null
        )
    }

    /**
     * Writes every property under the same key that fromJson reads, in table order, so this
     * adapter can parse the output back.
     */
    override fun toJson(writer: JsonWriter, value_: Company?) {
        // Checked before beginObject, so nothing has been written to the writer when the exception
        // is thrown.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are passed to the nullable adapters, which emit JSON null. Whether the
        // key then appears depends on the writer's serializeNulls setting. When that setting is
        // off, a null property is dropped, and reading the output back applies Company's default
        // for that slot instead of null.
        writer.beginObject()
        writer.name("address_1")
        nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        nullableAnyAdapter.toJson(writer, value_.address2)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        nullableStringAdapter.toJson(writer, value_.zipcode)
        writer.name("street_number")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("route")
        nullableStringAdapter.toJson(writer, value_.route)
        writer.name("locality")
        nullableAnyAdapter.toJson(writer, value_.locality)
        writer.name("administrative_area_1")
        nullableStringAdapter.toJson(writer, value_.administrativeArea1)
        writer.name("administrative_area_2")
        nullableStringAdapter.toJson(writer, value_.administrativeArea2)
        writer.name("postal_code")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("country_code")
        nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("formatted_address")
        nullableStringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("place_id")
        nullableStringAdapter.toJson(writer, value_.placeId)
        writer.name("locale")
        nullableStringAdapter.toJson(writer, value_.locale)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        nullableStringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tagline")
        nullableStringAdapter.toJson(writer, value_.tagline)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("parent_type")
        nullableStringAdapter.toJson(writer, value_.parentType)
        writer.name("is_landlord")
        nullableBooleanAdapter.toJson(writer, value_.isLandlord)
        writer.name("is_tenant")
        nullableBooleanAdapter.toJson(writer, value_.isTenant)
        writer.name("is_vendor")
        nullableBooleanAdapter.toJson(writer, value_.isVendor)
        writer.name("is_developer")
        nullableBooleanAdapter.toJson(writer, value_.isDeveloper)
        writer.name("logo_url")
        nullableStringAdapter.toJson(writer, value_.logoUrl)
        writer.name("hero_image_url")
        nullableStringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("twitter_handle")
        nullableAnyAdapter.toJson(writer, value_.twitterHandle)
        writer.name("facebook_handle")
        nullableAnyAdapter.toJson(writer, value_.facebookHandle)
        writer.name("phone_number")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("directions")
        nullableAnyAdapter.toJson(writer, value_.directions)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("delivery_enabled")
        nullableAnyAdapter.toJson(writer, value_.deliveryEnabled)
        writer.name("pickup_enabled")
        nullableBooleanAdapter.toJson(writer, value_.pickupEnabled)
        writer.name("delivery_radius")
        // Any? values are written by the runtime type of what they hold, so a Double read in
        // earlier goes out as a number such as 5.0, not as the 5 it may have arrived as.
        nullableAnyAdapter.toJson(writer, value_.deliveryRadius)
        writer.name("cuisine")
        nullableAnyAdapter.toJson(writer, value_.cuisine)
        writer.name("statement_descriptor")
        nullableAnyAdapter.toJson(writer, value_.statementDescriptor)
        writer.name("menu_link")
        nullableStringAdapter.toJson(writer, value_.menuLink)
        writer.name("starting_time")
        nullableAnyAdapter.toJson(writer, value_.startingTime)
        writer.name("ending_time")
        nullableAnyAdapter.toJson(writer, value_.endingTime)
        writer.name("is_service_provider")
        nullableBooleanAdapter.toJson(writer, value_.isServiceProvider)
        writer.name("user_count")
        nullableIntAdapter.toJson(writer, value_.userCount)
        writer.name("coordinates")
        // Delegated to Moshi's Coordinates adapter, so the nested keys written here follow that
        // class's own @Json names.
        nullableCoordinatesAdapter.toJson(writer, value_.coordinates)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value_.updatedAt)
        writer.name("deleted_at")
        nullableAnyAdapter.toJson(writer, value_.deletedAt)
        writer.name("building_company")
        // Each BuildingCompany element goes through its own adapter. A null list is written as
        // null, while an empty one is written as [].
        nullableListOfBuildingCompanyAdapter.toJson(writer, value_.buildingCompany)
        writer.name("trait_configs")
        nullableListOfAnyAdapter.toJson(writer, value_.traitConfigs)
        writer.name("media")
        nullableListOfAnyAdapter.toJson(writer, value_.media)
        writer.name("pillars")
        nullableListOfAnyAdapter.toJson(writer, value_.pillars)
        writer.name("apps")
        nullableListOfAnyAdapter.toJson(writer, value_.apps)
        writer.name("is_ordering_enabled")
        nullableBooleanAdapter.toJson(writer, value_.isOrderingEnabled)
        writer.endObject()
    }

    /**
     * Only used when the adapter itself is printed, for example in logs or a debugger; it has no
     * effect on the JSON.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Company)"
}
