/*
 * Converts Building objects to and from JSON objects through Moshi, mapping 56 snake_case keys
 * onto Building's properties. Reading looks up each key in a precompiled options table and decodes
 * its value with one of six delegate adapters. It also clears a bit in one of two Int masks, which
 * records which keys were present. If every key appeared, the primary constructor is called
 * directly; otherwise a cached reflective constructor receives the masks so absent properties take
 * their declared defaults. Writing emits every property under the same keys in the same order, so
 * the options order, when branches, mask bits and constructor parameter list must stay aligned
 * with Building's parameter order.
 */
package com.brilatix.app.data.buildings.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per value type, each resolved once from the Moshi instance passed in,
 * plus a lazily filled constructor cache. No per-call state is kept in fields, so one instance can
 * serve repeated reads and writes.
 */
class BuildingJsonAdapter(moshi: Moshi) : JsonAdapter<Building>() {

    /**
     * The position of each name here is the index selectName returns: address is 0 and
     * secondary_content is 55. The when branches in fromJson and the mask bit each branch clears
     * depend on this exact order, so inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "address_1", "address_2", "city", "state", "zipcode", "street_number", "route",
            "locality", "administrative_area_1", "administrative_area_2", "postal_code", "country", "country_code", "formatted_address",
            "place_id", "locale", "latitude", "longitude", "id", "uuid", "slug", "name", "display_name", "description", "url", "image_url",
            "hero_image_url", "square_foot", "region_id", "timezone", "acs_manager_email", "access_enabled_at", "visitor_access_enabled_at",
            "shuttled_at", "shuttle_stops_url", "shuttle_position_url", "shuttle_schedule_url", "shuttle_announcements_url", "shuttle_json",
    "active_at", "allows_guest_signup", "directions", "facebook", "instagram", "twitter", "pinterest", "hid_account_id", "concierge_uuid",
    "currency_type", "building_population", "test", "whitelabel_id", "theme_id", "portfolio_id", "secondary_content")

    /**
     * This one String adapter is reused for every string-typed key. The name given to the lookup
     * is only the first property that uses it and does not limit where the adapter applies.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "address"
    )

    /**
     * Long::class.javaObjectType requests the boxed type, so results fit the nullable Long locals.
     * This adapter serves id, region_id, hid_account_id, whitelabel_id, theme_id and portfolio_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "id"
    )

    /**
     * Boxed Int adapter, shared by square_foot and building_population.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "squareFoot"
    )

    /**
     * Types.newParameterizedType builds the List<ShuttleJson> type at runtime, because a plain
     * class literal cannot carry a generic type argument. Moshi then uses the ShuttleJson element
     * adapter for each item.
     */
    private val shuttleJsonListAdapter: JsonAdapter<List<ShuttleJson>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ShuttleJson::class.java
        ),
        emptySet(), "shuttleJson"
    )

    /**
     * Boxed Boolean adapter, shared by allows_guest_signup and test.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "allowsGuestSignUp"
    )

    /**
     * Delegate for the nested secondary_content object; that object's own adapter decides how its
     * fields are read and written.
     */
    private val secondaryContentAdapter: JsonAdapter<SecondaryContent> = moshi.adapter(
        SecondaryContent::class.java,
        emptySet(), "secondaryContent"
    )

    @Volatile
    private var constructorRef: Constructor<Building>? = null

    /**
     * Reads one JSON object into a Building. Each known key is decoded by its delegate and
     * recorded by clearing its bit, and unknown keys are skipped. A repeated key keeps its later
     * value and just clears the same bit again. A key that is present clears its bit even when the
     * delegate returns null, so that null is passed instead of the property's default. An
     * exception from a delegate leaves this method before any Building is built.
     */
    override fun fromJson(reader: JsonReader): Building {
        // The reader must be positioned on an object; any other token makes this call throw.
        reader.beginObject()

        // Bit i of mask1 stays set until the key at options index i (0 to 31) is read. Starting at
        // -1 sets all 32 bits, so every one of these properties begins as absent.
        var mask1 = -1
        // Each local stays null until its key is read. The masks, not these nulls, decide whether
        // a property falls back to its default.
        var address: String? = null
        var address1: String? = null
        var address2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var locality: String? = null
        var administrativeArea1: String? = null
        var administrativeArea2: String? = null
        var postalCode: String? = null
        var country: String? = null
        var countryCode: String? = null
        var formattedAddress: String? = null
        var placeId: String? = null
        var locale: String? = null
        // latitude and longitude go through the String delegate in both directions, so they are
        // handled as strings rather than as numbers.
        var latitude: String? = null
        var longitude: String? = null

        var id: Long? = null
        var uuid: String? = null
        var slug: String? = null
        var name: String? = null
        var displayName: String? = null

        var description: String? = null
        var url: String? = null
        var imageUrl: String? = null
        var heroImageUrl: String? = null
        var squareFoot: Int? = null
        var regionId: Long? = null
        var timezone: String? = null
        var acsManagerEmail: String? = null
        var accessEnabledAt: String? = null
        var visitorAccessEnabledAt : String? = null

        var shuttledAt: String? = null
        var shuttleStopsUrl: String? = null
        var shuttlePositionUrl: String? = null
        var shuttleScheduleUrl: String? = null
        var shuttleAnnouncementsUrl: String? = null
        var shuttleJson: List<ShuttleJson>? = null

        var activeAt: String? = null
        var allowsGuestSignUp: Boolean? = null
        var directions: String? = null
        var facebook: String? = null
        var instagram: String? = null
        var twitter: String? = null
        var pinterest: String? = null

        var hidAccountId: Long? = null
        var conciergeUuid: String? = null
        var currencyType: String? = null
        var buildingPopulation: Int? = null
        var test: Boolean? = null
        var whitelabelId: Long? = null
        var themeId: Long? = null
        var portfolioId: Long? = null

        var secondaryContent: SecondaryContent? = null

        // mask0 tracks options indices 32 to 55 in its bits 0 to 23. Its top 8 bits belong to no
        // key and always stay set, which is why the completeness check compares it with 0xff000000
        // instead of 0.
        var mask0 = -1

        // Loops until the current object has no more names. selectName matches each name against
        // the prebuilt options and returns the index, or -1 for an unknown key.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every branch follows the same pattern. For example, index 0 clears bit 0 with
                // 0xfffffffe, taking mask1 from -1 to -2, and index 3 (city) clears bit 3, worth
                // 8, with 0xfffffff7.
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    // Hex literals above 0x7fffffff are Long in Kotlin, so .toInt() narrows each
                    // one to the Int with the same 32 bits.
                    mask1 = mask1 and 0xfffffffe.toInt()
                }
                1 -> {
                    address1 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffd.toInt()
                }
                2 -> {
                    address2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffffb.toInt()
                }
                3 -> {
                    city = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffff7.toInt()
                }
                4 -> {
                    state = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffef.toInt()
                }
                5 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffdf.toInt()
                }
                6 -> {
                    streetNumber = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffffbf.toInt()
                }
                7 -> {
                    route = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffff7f.toInt()
                }
                8 -> {
                    locality = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffeff.toInt()
                }
                9 -> {
                    administrativeArea1 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffdff.toInt()
                }
                10 -> {
                    administrativeArea2 = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffffbff.toInt()
                }
                11 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffff7ff.toInt()
                }
                12 -> {
                    country = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffefff.toInt()
                }
                13 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffdfff.toInt()
                }
                14 -> {
                    formattedAddress = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffffbfff.toInt()
                }
                15 -> {
                    placeId = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffff7fff.toInt()
                }
                16 -> {
                    locale = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffeffff.toInt()
                }
                17 -> {
                    latitude = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffdffff.toInt()
                }
                18 -> {
                    longitude = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfffbffff.toInt()
                }

                // id is the first key read through the Long delegate. Its mask bit is 19, matching
                // its options index.
                19 -> {
                    id = longAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfff7ffff.toInt()
                }
                20 -> {
                    uuid = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffefffff.toInt()
                }
                21 -> {
                    slug = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffdfffff.toInt()
                }
                22 -> {
                    name = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xffbfffff.toInt()
                }
                23 -> {
                    displayName = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xff7fffff.toInt()
                }
                24 -> {
                    description = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfeffffff.toInt()
                }
                25 -> {
                    url = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfdffffff.toInt()
                }
                26 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xfbffffff.toInt()
                }
                27 -> {
                    heroImageUrl = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xf7ffffff.toInt()
                }
                // square_foot is read as Int. A value the delegate cannot read as Int makes it
                // throw, and the whole read fails.
                28 -> {
                    squareFoot = intAdapter.fromJson(reader)
                    mask1 = mask1 and 0xefffffff.toInt()
                }
                29 -> {
                    regionId = longAdapter.fromJson(reader)
                    mask1 = mask1 and 0xdfffffff.toInt()
                }
                30 -> {
                    timezone = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0xbfffffff.toInt()
                }
                // Index 31 is the last key tracked by mask1 and owns its sign bit.
                31 -> {

                    acsManagerEmail = stringAdapter.fromJson(reader)
                    // 0x7fffffff already fits in an Int, so no conversion is needed here. Clearing
                    // the sign bit is what lets mask1 reach exactly 0.
                    mask1 = mask1 and 0x7fffffff
                }
                // From index 32 on, tracking moves to mask0 and restarts at bit 0. Options index n
                // clears bit n minus 32, so access_enabled_at clears bit 0 here.
                32 -> {
                    accessEnabledAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                33 -> {
                    visitorAccessEnabledAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                34 -> {
                    shuttledAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                35 -> {
                    shuttleStopsUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                36 -> {
                    shuttlePositionUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                37 -> {
                    shuttleScheduleUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                38 -> {
                    shuttleAnnouncementsUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                // The list delegate consumes the whole shuttle_json array, every element included,
                // before the loop continues.
                39 -> {
                    shuttleJson = shuttleJsonListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                40 -> {
                    activeAt = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                41 -> {
                    allowsGuestSignUp = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                42 -> {
                    directions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                43 -> {
                    facebook = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                44 -> {
                    instagram = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                45 -> {
                    twitter = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                46 -> {
                    pinterest = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                47 -> {
                    hidAccountId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                48 -> {
                    conciergeUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                49 -> {
                    currencyType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                50 -> {
                    buildingPopulation = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                // Index 51 clears bit 19 of mask0 (51 minus 32), which gives the mask 0xfff7ffff.
                51 -> {
                    test = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                52 -> {
                    whitelabelId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                53 -> {
                    themeId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
                54 -> {
                    portfolioId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffbfffff.toInt()
                }
                // Index 55, the final key, clears bit 23. After it, only the top 8 bits of mask0
                // can still be set.
                55 -> {
                    secondaryContent = secondaryContentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xff7fffff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    // Discards the whole value of the unknown key, nested objects and arrays
                    // included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. This must follow the loop so that the reader leaves this
        // object fully consumed for its caller.
        reader.endObject()
        // True only when all 56 keys were seen: mask1 has all 32 bits cleared, and mask0 has
        // exactly bits 0 to 23 cleared. For example, input with only id and name leaves mask1 as
        // -1 with bits 19 and 22 cleared, which is non-zero, so the reflective branch runs.
        if (mask1 == 0 && mask0 == 0xff000000.toInt()) {
            // Every property came from the JSON, so no default is needed. The primary constructor
            // is called with named arguments and no reflection.
            return Building(
                address = address,
                address1 = address1,
                address2 = address2,
                city = city,
                state = state,
                zipCode = zipCode,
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
                displayName = displayName,

                description = description,
                url = url,
                imageUrl = imageUrl,
                heroImageUrl = heroImageUrl,
                squareFoot = squareFoot,
                regionId = regionId,
                timezone = timezone,
                acsManagerEmail = acsManagerEmail,
                accessEnabledAt = accessEnabledAt,
                visitorAccessEnabledAt = visitorAccessEnabledAt,
                shuttledAt = shuttledAt,
                shuttleStopsUrl = shuttleStopsUrl,
                shuttlePositionUrl = shuttlePositionUrl,
                shuttleScheduleUrl = shuttleScheduleUrl,
                shuttleAnnouncementsUrl = shuttleAnnouncementsUrl,
                shuttleJson = shuttleJson,
                activeAt = activeAt,
                allowsGuestSignUp = allowsGuestSignUp,
                directions = directions,
                facebook = facebook,
                instagram = instagram,
                twitter = twitter,
                pinterest = pinterest,
                hidAccountId = hidAccountId,
                conciergeUuid = conciergeUuid,
                currencyType = currencyType,

                buildingPopulation = buildingPopulation,
                test = test,
                whitelabelId = whitelabelId,
                themeId = themeId,
                portfolioId = portfolioId,

                secondaryContent = secondaryContent
            )
        } else {
            // When a key was absent, Kotlin's defaults constructor is used: the 56 property types
            // in declaration order, then two Int masks and a DefaultConstructorMarker. Boxed types
            // match the nullable parameters. The lookup is stored in constructorRef so reflection
            // is paid once. If Building's parameters change in type or order,
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: Building::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaObjectType, Boolean::class.javaObjectType,
                Long::class.javaObjectType, Long::class.javaObjectType, Long::class.javaObjectType,
                SecondaryContent::class.java, Int::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments must follow the order of the parameter types above. mask1 comes first
            // because it covers parameters 0 to 31, mask0 covers 32 to 55, and the trailing null
            // fills the marker slot. A set bit makes the constructor ignore the passed argument
            // and use that property's default. Exceptions thrown inside the constructor arrive
            // wrapped in InvocationTargetException.
            return localConstructor.newInstance(
                address, address1, address2, city, state, zipCode,
                streetNumber, route, locality, administrativeArea1, administrativeArea2, postalCode,
                country, countryCode, formattedAddress, placeId, locale, latitude,
                longitude, id, uuid, slug, name, displayName, description,

                url, imageUrl, heroImageUrl, squareFoot, regionId,
                timezone, acsManagerEmail, accessEnabledAt, visitorAccessEnabledAt, shuttledAt, shuttleStopsUrl,
                shuttlePositionUrl, shuttleScheduleUrl, shuttleAnnouncementsUrl, shuttleJson, activeAt, allowsGuestSignUp,
                directions, facebook, instagram, twitter, pinterest, hidAccountId, conciergeUuid,
                currencyType, buildingPopulation, test, whitelabelId, themeId, portfolioId,
                secondaryContent, mask1, mask0,null
            )
        }
    }

    /**
     * Writes every Building property as one JSON object, using the same keys in the same order as
     * the options table. A null Building is rejected with an exception; callers that need null
     * support must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Building?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are still handed to their delegates. Whether the key then appears with
        // null depends on the delegate and the writer's serializeNulls setting. A dropped key
        // would later send fromJson down the defaults path.
        writer.beginObject()
        // Each name call must come right before its value's toJson, because the writer pairs a
        // name with the next value written.
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("address_1")
        stringAdapter.toJson(writer, value_.address1)
        writer.name("address_2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("city")
        stringAdapter.toJson(writer, value_.city)
        writer.name("state")
        stringAdapter.toJson(writer, value_.state)
        writer.name("zipcode")
        stringAdapter.toJson(writer, value_.zipCode)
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
        writer.name("country_code")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value_.formattedAddress)
        writer.name("place_id")
        stringAdapter.toJson(writer, value_.placeId)
        writer.name("locale")
        stringAdapter.toJson(writer, value_.locale)
        writer.name("latitude")
        stringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        stringAdapter.toJson(writer, value_.longitude)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("hero_image_url")
        stringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("square_foot")
        // squareFoot goes through the Int delegate, mirroring how square_foot is read, so the
        // value reads back with the same type.
        intAdapter.toJson(writer, value_.squareFoot)
        writer.name("region_id")
        longAdapter.toJson(writer, value_.regionId)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("acs_manager_email")
        stringAdapter.toJson(writer, value_.acsManagerEmail)
        writer.name("access_enabled_at")
        stringAdapter.toJson(writer, value_.accessEnabledAt)
        writer.name("visitor_access_enabled_at")
        stringAdapter.toJson(writer, value_.visitorAccessEnabledAt)

        writer.name("shuttled_at")
        stringAdapter.toJson(writer, value_.shuttledAt)
        writer.name("shuttle_stops_url")
        stringAdapter.toJson(writer, value_.shuttleStopsUrl)
        writer.name("shuttle_position_url")
        stringAdapter.toJson(writer, value_.shuttlePositionUrl)
        writer.name("shuttle_schedule_url")
        stringAdapter.toJson(writer, value_.shuttleScheduleUrl)
        writer.name("shuttle_announcements_url")
        stringAdapter.toJson(writer, value_.shuttleAnnouncementsUrl)
        writer.name("shuttle_json")
        // The list delegate writes the whole array, using the ShuttleJson adapter for each
        // element.
        shuttleJsonListAdapter.toJson(writer, value_.shuttleJson)


        writer.name("active_at")
        stringAdapter.toJson(writer, value_.activeAt)
        writer.name("allows_guest_signup")
        booleanAdapter.toJson(writer, value_.allowsGuestSignUp)
        writer.name("directions")
        stringAdapter.toJson(writer, value_.directions)
        writer.name("facebook")
        stringAdapter.toJson(writer, value_.facebook)
        writer.name("instagram")
        stringAdapter.toJson(writer, value_.instagram)
        writer.name("twitter")
        stringAdapter.toJson(writer, value_.twitter)
        writer.name("pinterest")
        stringAdapter.toJson(writer, value_.pinterest)
        writer.name("hid_account_id")
        longAdapter.toJson(writer, value_.hidAccountId)
        writer.name("concierge_uuid")
        stringAdapter.toJson(writer, value_.conciergeUuid)
        writer.name("currency_type")
        stringAdapter.toJson(writer, value_.currencyType)
        writer.name("building_population")
        intAdapter.toJson(writer, value_.buildingPopulation)
        writer.name("test")
        booleanAdapter.toJson(writer, value_.test)
        writer.name("whitelabel_id")
        longAdapter.toJson(writer, value_.whitelabelId)
        writer.name("theme_id")
        longAdapter.toJson(writer, value_.themeId)
        writer.name("portfolio_id")
        longAdapter.toJson(writer, value_.portfolioId)

        writer.name("secondary_content")
        // The nested object is written by its own adapter before the outer object is closed.
        secondaryContentAdapter.toJson(writer, value_.secondaryContent)
        // Closes the object opened by beginObject at the start, so the output is one complete
        // object.
        writer.endObject()
    }



    /**
     * Returns a fixed label naming Building, which identifies this adapter when it is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Building)"
    }

}
