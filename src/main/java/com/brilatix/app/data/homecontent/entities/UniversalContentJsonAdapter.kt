/*
 * Converts between UniversalContent objects and JSON objects that use the 77 snake_case keys
 * listed in options, as a Moshi JsonAdapter. When reading, each key is matched to its index, the
 * value is decoded by one of the per-type adapters obtained from Moshi at construction, and the
 * key's presence is recorded as a cleared bit in one of three Int masks. If every key was present,
 * the primary constructor is called directly. Otherwise the masks go to a reflective defaults
 * constructor, which is looked up once and then reused from constructorRef. Writing emits every
 * property under its key, in the same order as options.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.app.data.navigation.entities.NavigationCommand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while the fields are initialised, to look up the child adapters.
 * It is not kept, so later reads and writes work only through those cached adapters.
 */
class UniversalContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UniversalContent>() {
    /**
     * Caches the reflective defaults constructor after the first fromJson call that needs it.
     * Volatile makes a value stored by one thread visible to the others. Two threads may both find
     * it null and each look it up, but they store equivalent Constructor objects, so the second
     * write does no harm.
     */
    @Volatile
    private var constructorRef: Constructor<UniversalContent>? = null

    /**
     * Key order here defines the indices that selectName returns, and each fromJson branch relies
     * on them: index 0 is "uuid", index 37 is "attach_community_forum", index 76 is
     * "image_alt_text". Inserting or reordering a name shifts every later branch and its mask bit,
     * so the when branches and the masks must change with it. Building Options once lets the
     * reader match names without allocating a String for each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "uuid", "type", "title", "title_uuid", "subtitle", "subtitle_uuid", "description",
        "description_uuid", "image_url", "image_url_uuid", "start_at", "end_at",
        "display_start_at", "display_end_at", "display_calendar_icon", "cta_type",
        "cta_url", "cta_url_uuid", "cta_label", "cta_label_uuid", "cta_label_at_capacity",
        "cta_label_at_capacity_uuid", "disable_cta_at_capacity", "cta_display_start_at",
        "cta_display_end_at", "claimable", "max_claims_total", "max_claims_per_user",
        "claims_reset_interval", "rsvp_enabled", "capacity", "unpublish_at_capacity",
        "attachable_content_uuid", "attachable_company_uuid", "attachable_service_uuid",
        "attachable_amenity_uuid", "attach_secondary_content", "attach_community_forum",
        "attach_office_capacity_manager", "host_company_uuid", "host_custom_text",
        "host_custom_text_uuid", "url", "url_uuid", "virtual_url", "virtual_text",
        "virtual_text_uuid", "formatted_address", "street_number", "route", "locality",
        "administrative_area_1", "administrative_area_2", "postal_code", "country_code",
        "country", "place_id", "latitude", "longitude", "directions", "directions_uuid",
        "virtual_directions", "virtual_directions_uuid", "locale", "price", "currency_type",
        "building_uuid", "created_at", "updated_at", "deleted_at", "id", "description_title_uuid",
        "claims_details", "host_company_name", "rich_description", "navigation_command", "image_alt_text"
    )

    /**
     * One adapter per property type is shared by every property of that type. The third argument
     * names only the first property that uses it, so this single String adapter also serves title,
     * locale, price and the rest.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "uuid")
    /**
     * The boxed Boolean class is used so that the adapter's type matches the nullable Boolean?
     * properties it fills and writes.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "displayCalendarIcon")
    /**
     * Decodes the cta_type value into CtaType. How that value is mapped is decided by whatever
     * adapter Moshi returns for CtaType.
     */
    private val ctaTypeAdapter: JsonAdapter<CtaType?> = moshi.adapter(CtaType::class.java, emptySet(), "ctaType")
    /**
     * Shared by max_claims_total, max_claims_per_user and capacity. The boxed class matches their
     * Int? type.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxClaimsTotal")
    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    /**
     * Used only for the id key, which maps to a Long?.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    /**
     * Reads and writes the nested claims_details object through whatever adapter Moshi provides
     * for ClaimsDetails.
     */
    private val claimsDetailsAdapter: JsonAdapter<ClaimsDetails?> = moshi.adapter(ClaimsDetails::class.java, emptySet(), "claimsDetails")
    /**
     * Reads and writes navigation_command through the adapter Moshi provides for
     * NavigationCommand, a type from the navigation package.
     */
    private val navigationCommandAdapter: JsonAdapter<NavigationCommand?> = moshi.adapter(NavigationCommand::class.java, emptySet(), "navigationCommand")

    /**
     * Returns a fixed label for the adapter. It does not depend on any content.
     */
    override fun toString(): String {
        // The capacity of 38 equals the label's length: 20 for "GeneratedJsonAdapter", 16 for
        // "UniversalContent" and 2 for the parentheses. The builder therefore never grows.
        return buildString(38) { append("GeneratedJsonAdapter(UniversalContent)") }
    }

    /**
     * Reads one JSON object into a UniversalContent and never returns null. The reader must be
     * positioned at the start of an object. Keys may come in any order, and unknown keys are
     * ignored. When a key appears more than once, the last value wins and its bit stays cleared.
     * Errors thrown by the reader or by a child adapter propagate unchanged, and no partial object
     * is returned.
     */
    override fun fromJson(reader: JsonReader): UniversalContent {
        // Consumes the opening brace. The matching endObject after the loop must run before either
        // constructor call so the reader is left just past this object.
        reader.beginObject()
        // One bit per property; a bit is cleared once its property is read.
        // Bits still set tell the synthetic constructor to use the default value.
        var constructorFlag0 = -1
        // Covers indices 32 to 63, from attachable_content_uuid to locale. Bit n stands for index
        // 32 + n.
        var constructorFlag1 = -1
        // Covers indices 64 to 76, from price to image_alt_text, in bits 0 to 12. Bits 13 to 31
        // are never touched and stay set. This is why the all-present value tested after the loop
        // is -8192 rather than 0.
        var constructorFlag2 = -1

        // Every property starts as null. A key that is absent still leaves null here, but its mask
        // bit stays set, so the constructor uses the declared default instead of this null.
        var uuid: String? = null
        var type: String? = null
        var title: String? = null
        var titleUuid: String? = null
        var subtitle: String? = null
        var subtitleUuid: String? = null
        var description: String? = null
        var descriptionUuid: String? = null
        var imageUrl: String? = null
        var imageUrlUuid: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var displayStartAt: String? = null
        var displayEndAt: String? = null
        var displayCalendarIcon: Boolean? = null
        var ctaType: CtaType? = null
        var ctaUrl: String? = null
        var ctaUrlUuid: String? = null
        var ctaLabel: String? = null
        var ctaLabelUuid: String? = null
        var ctaLabelAtCapacity: String? = null
        var ctaLabelAtCapacityUuid: String? = null
        var disableCtaAtCapacity: Boolean? = null
        var ctaDisplayStartAt: String? = null
        var ctaDisplayEndAt: String? = null
        var claimable: Boolean? = null
        var maxClaimsTotal: Int? = null
        var maxClaimsPerUser: Int? = null
        var claimsResetInterval: String? = null
        var rsvpEnabled: Boolean? = null
        var capacity: Int? = null
        var unpublishAtCapacity: Boolean? = null
        var attachableContentUuid: String? = null
        var attachableCompanyUuid: String? = null
        var attachableServiceUuid: String? = null
        var attachableAmenityUuid: String? = null
        var attachSecondaryContent: Boolean? = null
        // Filled from the "attach_community_forum" key at index 37 and written back under the same
        // key by toJson.
        var attachWelteLin: Boolean? = null
        // Filled from the "attach_office_capacity_manager" key at index 38 and written back under
        // the same key.
        var attachGarvaRelManager: Boolean? = null
        var hostCompanyUuid: String? = null
        var hostCustomText: String? = null
        var hostCustomTextUuid: String? = null
        // Holds the "url" key. It is passed to the constructors by position, matching the url
        // property that toJson reads.
        var urlField: String? = null
        var urlUuid: String? = null
        var virtualUrl: String? = null
        var virtualText: String? = null
        var virtualTextUuid: String? = null
        var formattedAddress: String? = null
        var streetNumber: String? = null
        var route: String? = null
        var locality: String? = null
        var administrativeArea1: String? = null
        var administrativeArea2: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        var country: String? = null
        var placeId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var directions: String? = null
        var directionsUuid: String? = null
        var virtualDirections: String? = null
        var virtualDirectionsUuid: String? = null
        var locale: String? = null
        var price: String? = null
        var currencyType: String? = null
        var buildingUuid: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var deletedAt: String? = null
        var id: Long? = null
        var descriptionTitleUuid: String? = null
        var claimsDetails: ClaimsDetails? = null
        var hostCompanyName: String? = null
        var richDescription: String? = null
        var navigationCommand: NavigationCommand? = null
        var imageAltText: String? = null

        // Loops over name-value pairs until the closing brace. Each branch must consume exactly
        // one name and one value, or the next selectName call would see a misaligned token.
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options when it matches. It
            // returns -1 and leaves the name unconsumed when the name is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: the name is skipped first and then its whole value, even a
                    // nested object or array, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Each branch below decodes one value and clears the bit for its index. Bits are
                // cleared whenever the key is present, even if the JSON value is null, so an
                // explicit null stays null and does not fall back to the default.
                0 -> {
                    uuid = stringAdapter.fromJson(reader)
                    // Worked example: if only "uuid" and "title" appear, mask 0 becomes -1 and ~1
                    // and ~4, which is -6 (binary ...11111010). Bits 0 and 2 are clear, so only
                    // those two properties skip their defaults.
                    constructorFlag0 = constructorFlag0 and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 2.inv()
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 4.inv()
                }
                3 -> {
                    titleUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 8.inv()
                }
                4 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 16.inv()
                }
                5 -> {
                    subtitleUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 32.inv()
                }
                6 -> {
                    description = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 64.inv()
                }
                7 -> {
                    descriptionUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 128.inv()
                }
                8 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 256.inv()
                }
                9 -> {
                    imageUrlUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 512.inv()
                }
                10 -> {
                    startAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 1024.inv()
                }
                11 -> {
                    endAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 2048.inv()
                }
                12 -> {
                    displayStartAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 4096.inv()
                }
                13 -> {
                    displayEndAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 8192.inv()
                }
                14 -> {
                    displayCalendarIcon = booleanAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 16384.inv()
                }
                15 -> {
                    ctaType = ctaTypeAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 32768.inv()
                }
                16 -> {
                    ctaUrl = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and 65536.inv()
                }
                17 -> {
                    ctaUrlUuid = stringAdapter.fromJson(reader)
                    // From bit 17 on, the mask is written as a shift. (1 shl 17).inv() clears bit
                    // 17, which is 131072, just as the literal forms above clear the lower bits.
                    constructorFlag0 = constructorFlag0 and (1 shl 17).inv()
                }
                18 -> {
                    ctaLabel = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 18).inv()
                }
                19 -> {
                    ctaLabelUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 19).inv()
                }
                20 -> {
                    ctaLabelAtCapacity = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 20).inv()
                }
                21 -> {
                    ctaLabelAtCapacityUuid = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 21).inv()
                }
                22 -> {
                    disableCtaAtCapacity = booleanAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 22).inv()
                }
                23 -> {
                    ctaDisplayStartAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 23).inv()
                }
                24 -> {
                    ctaDisplayEndAt = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 24).inv()
                }
                25 -> {
                    claimable = booleanAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 25).inv()
                }
                26 -> {
                    maxClaimsTotal = intAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 26).inv()
                }
                27 -> {
                    maxClaimsPerUser = intAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 27).inv()
                }
                28 -> {
                    claimsResetInterval = stringAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 28).inv()
                }
                29 -> {
                    rsvpEnabled = booleanAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 29).inv()
                }
                30 -> {
                    capacity = intAdapter.fromJson(reader)
                    constructorFlag0 = constructorFlag0 and (1 shl 30).inv()
                }
                31 -> {
                    unpublishAtCapacity = booleanAdapter.fromJson(reader)
                    // Index 31 uses the sign bit. Since Int.MAX_VALUE is 0x7FFFFFFF, the AND
                    // clears only bit 31, the same as (1 shl 31).inv(). With all 32 keys present,
                    // mask 0 reaches exactly 0.
                    constructorFlag0 = constructorFlag0 and Int.MAX_VALUE
                }
                32 -> {
                    attachableContentUuid = stringAdapter.fromJson(reader)
                    // Mask 1 restarts at bit 0 for index 32, so the bit for index k in this range
                    // is k - 32.
                    constructorFlag1 = constructorFlag1 and 1.inv()
                }
                33 -> {
                    attachableCompanyUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 2.inv()
                }
                34 -> {
                    attachableServiceUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 4.inv()
                }
                35 -> {
                    attachableAmenityUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 8.inv()
                }
                36 -> {
                    attachSecondaryContent = booleanAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 16.inv()
                }
                37 -> {
                    attachWelteLin = booleanAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 32.inv()
                }
                38 -> {
                    attachGarvaRelManager = booleanAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 64.inv()
                }
                39 -> {
                    hostCompanyUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 128.inv()
                }
                40 -> {
                    hostCustomText = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 256.inv()
                }
                41 -> {
                    hostCustomTextUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 512.inv()
                }
                42 -> {
                    urlField = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 1024.inv()
                }
                43 -> {
                    urlUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 2048.inv()
                }
                44 -> {
                    virtualUrl = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 4096.inv()
                }
                45 -> {
                    virtualText = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 8192.inv()
                }
                46 -> {
                    virtualTextUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 16384.inv()
                }
                47 -> {
                    formattedAddress = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 32768.inv()
                }
                48 -> {
                    streetNumber = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and 65536.inv()
                }
                49 -> {
                    route = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 17).inv()
                }
                50 -> {
                    locality = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 18).inv()
                }
                51 -> {
                    administrativeArea1 = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 19).inv()
                }
                52 -> {
                    administrativeArea2 = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 20).inv()
                }
                53 -> {
                    postalCode = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 21).inv()
                }
                54 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 22).inv()
                }
                55 -> {
                    country = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 23).inv()
                }
                56 -> {
                    placeId = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 24).inv()
                }
                57 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 25).inv()
                }
                58 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 26).inv()
                }
                59 -> {
                    directions = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 27).inv()
                }
                60 -> {
                    directionsUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 28).inv()
                }
                61 -> {
                    virtualDirections = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 29).inv()
                }
                62 -> {
                    virtualDirectionsUuid = stringAdapter.fromJson(reader)
                    constructorFlag1 = constructorFlag1 and (1 shl 30).inv()
                }
                63 -> {
                    locale = stringAdapter.fromJson(reader)
                    // Index 63, the last one in mask 1, clears the sign bit the same way as index
                    // 31 does in mask 0.
                    constructorFlag1 = constructorFlag1 and Int.MAX_VALUE
                }
                64 -> {
                    price = stringAdapter.fromJson(reader)
                    // Index 64 maps to bit 0 of mask 2. The bit for index k in this range is k -
                    // 64.
                    constructorFlag2 = constructorFlag2 and (1 shl 0).inv()
                }
                65 -> {
                    currencyType = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 1).inv()
                }
                66 -> {
                    buildingUuid = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 2).inv()
                }
                67 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 3).inv()
                }
                68 -> {
                    updatedAt = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 4).inv()
                }
                69 -> {
                    deletedAt = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 5).inv()
                }
                70 -> {
                    id = longAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 6).inv()
                }
                71 -> {
                    descriptionTitleUuid = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 7).inv()
                }
                72 -> {
                    claimsDetails = claimsDetailsAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 8).inv()
                }
                73 -> {
                    hostCompanyName = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 9).inv()
                }
                74 -> {
                    richDescription = stringAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 10).inv()
                }
                75 -> {
                    navigationCommand = navigationCommandAdapter.fromJson(reader)
                    constructorFlag2 = constructorFlag2 and (1 shl 11).inv()
                }
                76 -> {
                    imageAltText = stringAdapter.fromJson(reader)
                    // Bit 12 is the highest bit mask 2 uses. A new key added after image_alt_text
                    // would take bit 13, and the all-present constant -8192 would then have to
                    // become -16384.
                    constructorFlag2 = constructorFlag2 and (1 shl 12).inv()
                }
            }
        }
        // Consumes the closing brace. It fails if the loop stopped before the end of the object.
        reader.endObject()
        
        // The fast path is taken only when all 77 keys were seen: 32 cleared bits give 0, the next
        // 32 give 0, and 13 cleared low bits of -1 give -8192 (binary ...1110000000000000). Then
        // no defaults are needed and reflection is avoided. Example: a payload with every key,
        // some values null, takes this path. If it lacks only "locale", bit 31 of mask 1 stays
        // set, mask 1 becomes Int.MIN_VALUE, and the reflective path runs instead.
        if (constructorFlag0 == 0 && constructorFlag1 == 0 && constructorFlag2 == -8192) {
            // The arguments follow the constructor's declared order, which matches the options
            // indices one for one.
            return UniversalContent(
                uuid, type, title, titleUuid, subtitle, subtitleUuid, description,
                descriptionUuid, imageUrl, imageUrlUuid, startAt, endAt, displayStartAt,
                displayEndAt, displayCalendarIcon, ctaType, ctaUrl, ctaUrlUuid, ctaLabel,
                ctaLabelUuid, ctaLabelAtCapacity, ctaLabelAtCapacityUuid, disableCtaAtCapacity,
                ctaDisplayStartAt, ctaDisplayEndAt, claimable, maxClaimsTotal, maxClaimsPerUser,
                claimsResetInterval, rsvpEnabled, capacity, unpublishAtCapacity,
                attachableContentUuid, attachableCompanyUuid, attachableServiceUuid,
                attachableAmenityUuid, attachSecondaryContent, attachWelteLin,
                attachGarvaRelManager, hostCompanyUuid, hostCustomText, hostCustomTextUuid,
                urlField, urlUuid, virtualUrl, virtualText, virtualTextUuid, formattedAddress,
                streetNumber, route, locality, administrativeArea1, administrativeArea2,
                postalCode, countryCode, country, placeId, latitude, longitude, directions,
                directionsUuid, virtualDirections, virtualDirectionsUuid, locale, price,
                currencyType, buildingUuid, createdAt, updatedAt, deletedAt, id,
                descriptionTitleUuid, claimsDetails, hostCompanyName, richDescription,
                navigationCommand, imageAltText
            )
        }
        
        // Some properties are missing: call the synthetic defaults constructor through reflection.
        val localConstructor: Constructor<UniversalContent> = this.constructorRef
            ?: UniversalContent::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                CtaType::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                String::class.java, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Double::class.javaObjectType,
                Double::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, String::class.java, ClaimsDetails::class.java,
                String::class.java, String::class.java, NavigationCommand::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Calls the defaults constructor with the 77 values, then the three masks, then null for
        // the marker parameter. The lookup above must list exactly these parameter types in this
        // order, ending with three primitive ints and the marker class. Any change to
        // UniversalContent's properties must update both lists together, or the lookup fails at
        // runtime.
        return localConstructor.newInstance(
            uuid, type, title, titleUuid, subtitle, subtitleUuid, description,
            descriptionUuid, imageUrl, imageUrlUuid, startAt, endAt, displayStartAt,
            displayEndAt, displayCalendarIcon, ctaType, ctaUrl, ctaUrlUuid, ctaLabel,
            ctaLabelUuid, ctaLabelAtCapacity, ctaLabelAtCapacityUuid, disableCtaAtCapacity,
            ctaDisplayStartAt, ctaDisplayEndAt, claimable, maxClaimsTotal, maxClaimsPerUser,
            claimsResetInterval, rsvpEnabled, capacity, unpublishAtCapacity,
            attachableContentUuid, attachableCompanyUuid, attachableServiceUuid,
            attachableAmenityUuid, attachSecondaryContent, attachWelteLin,
            attachGarvaRelManager, hostCompanyUuid, hostCustomText, hostCustomTextUuid,
            urlField, urlUuid, virtualUrl, virtualText, virtualTextUuid, formattedAddress,
            streetNumber, route, locality, administrativeArea1, administrativeArea2,
            postalCode, countryCode, country, placeId, latitude, longitude, directions,
            directionsUuid, virtualDirections, virtualDirectionsUuid, locale, price,
            currencyType, buildingUuid, createdAt, updatedAt, deletedAt, id,
            descriptionTitleUuid, claimsDetails, hostCompanyName, richDescription,
            navigationCommand, imageAltText, constructorFlag0, constructorFlag1,
            constructorFlag2, null
        )
    }

    /**
     * Writes every property of a non-null value as one JSON object, using the same keys as
     * options.
     */
    override fun toJson(writer: JsonWriter, value: UniversalContent?) {
        // Only a non-null value can be written. Nullable values have to go through a nullSafe
        // wrapper, which handles null before calling this method.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written in options order, and each value is delegated to the same shared
        // adapter that reads it. If the writer keeps null values, the output contains all 77 keys,
        // so reading it back takes the direct-constructor path.
        writer.beginObject()
        
        writer.name("uuid")
        stringAdapter.toJson(writer, value.uuid)
        
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        
        writer.name("title_uuid")
        stringAdapter.toJson(writer, value.titleUuid)
        
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        
        writer.name("subtitle_uuid")
        stringAdapter.toJson(writer, value.subtitleUuid)
        
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        
        writer.name("description_uuid")
        stringAdapter.toJson(writer, value.descriptionUuid)
        
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        
        writer.name("image_url_uuid")
        stringAdapter.toJson(writer, value.imageUrlUuid)
        
        writer.name("start_at")
        stringAdapter.toJson(writer, value.startAt)
        
        writer.name("end_at")
        stringAdapter.toJson(writer, value.endAt)
        
        writer.name("display_start_at")
        stringAdapter.toJson(writer, value.displayStartAt)
        
        writer.name("display_end_at")
        stringAdapter.toJson(writer, value.displayEndAt)
        
        writer.name("display_calendar_icon")
        booleanAdapter.toJson(writer, value.displayCalendarIcon)
        
        writer.name("cta_type")
        ctaTypeAdapter.toJson(writer, value.ctaType)
        
        writer.name("cta_url")
        stringAdapter.toJson(writer, value.ctaUrl)
        
        writer.name("cta_url_uuid")
        stringAdapter.toJson(writer, value.ctaUrlUuid)
        
        writer.name("cta_label")
        stringAdapter.toJson(writer, value.ctaLabel)
        
        writer.name("cta_label_uuid")
        stringAdapter.toJson(writer, value.ctaLabelUuid)
        
        writer.name("cta_label_at_capacity")
        stringAdapter.toJson(writer, value.ctaLabelAtCapacity)
        
        writer.name("cta_label_at_capacity_uuid")
        stringAdapter.toJson(writer, value.ctaLabelAtCapacityUuid)
        
        writer.name("disable_cta_at_capacity")
        booleanAdapter.toJson(writer, value.disableCtaAtCapacity)
        
        writer.name("cta_display_start_at")
        stringAdapter.toJson(writer, value.ctaDisplayStartAt)
        
        writer.name("cta_display_end_at")
        stringAdapter.toJson(writer, value.ctaDisplayEndAt)
        
        writer.name("claimable")
        booleanAdapter.toJson(writer, value.claimable)
        
        writer.name("max_claims_total")
        intAdapter.toJson(writer, value.maxClaimsTotal)
        
        writer.name("max_claims_per_user")
        intAdapter.toJson(writer, value.maxClaimsPerUser)
        
        writer.name("claims_reset_interval")
        stringAdapter.toJson(writer, value.claimsResetInterval)
        
        writer.name("rsvp_enabled")
        booleanAdapter.toJson(writer, value.rsvpEnabled)
        
        writer.name("capacity")
        intAdapter.toJson(writer, value.capacity)
        
        writer.name("unpublish_at_capacity")
        booleanAdapter.toJson(writer, value.unpublishAtCapacity)
        
        writer.name("attachable_content_uuid")
        stringAdapter.toJson(writer, value.attachableContentUuid)
        
        writer.name("attachable_company_uuid")
        stringAdapter.toJson(writer, value.attachableCompanyUuid)
        
        writer.name("attachable_service_uuid")
        stringAdapter.toJson(writer, value.attachableServiceUuid)
        
        writer.name("attachable_amenity_uuid")
        stringAdapter.toJson(writer, value.attachableAmenityUuid)
        
        writer.name("attach_secondary_content")
        booleanAdapter.toJson(writer, value.attachSecondaryContent)
        
        // The attachWelteLin property is written under "attach_community_forum", the same key that
        // fromJson reads into it at index 37.
        writer.name("attach_community_forum")
        booleanAdapter.toJson(writer, value.attachWelteLin)
        
        // The attachGarvaRelManager property is written under "attach_office_capacity_manager",
        // matching index 38 in fromJson.
        writer.name("attach_office_capacity_manager")
        booleanAdapter.toJson(writer, value.attachGarvaRelManager)
        
        writer.name("host_company_uuid")
        stringAdapter.toJson(writer, value.hostCompanyUuid)
        
        writer.name("host_custom_text")
        stringAdapter.toJson(writer, value.hostCustomText)
        
        writer.name("host_custom_text_uuid")
        stringAdapter.toJson(writer, value.hostCustomTextUuid)
        
        writer.name("url")
        // Reads the url property, which fromJson fills through its local urlField.
        stringAdapter.toJson(writer, value.url)
        
        writer.name("url_uuid")
        stringAdapter.toJson(writer, value.urlUuid)
        
        writer.name("virtual_url")
        stringAdapter.toJson(writer, value.virtualUrl)
        
        writer.name("virtual_text")
        stringAdapter.toJson(writer, value.virtualText)
        
        writer.name("virtual_text_uuid")
        stringAdapter.toJson(writer, value.virtualTextUuid)
        
        writer.name("formatted_address")
        stringAdapter.toJson(writer, value.formattedAddress)
        
        writer.name("street_number")
        stringAdapter.toJson(writer, value.streetNumber)
        
        writer.name("route")
        stringAdapter.toJson(writer, value.route)
        
        writer.name("locality")
        stringAdapter.toJson(writer, value.locality)
        
        writer.name("administrative_area_1")
        stringAdapter.toJson(writer, value.administrativeArea1)
        
        writer.name("administrative_area_2")
        stringAdapter.toJson(writer, value.administrativeArea2)
        
        writer.name("postal_code")
        stringAdapter.toJson(writer, value.postalCode)
        
        writer.name("country_code")
        stringAdapter.toJson(writer, value.countryCode)
        
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        
        writer.name("place_id")
        stringAdapter.toJson(writer, value.placeId)
        
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        
        writer.name("directions")
        stringAdapter.toJson(writer, value.directions)
        
        writer.name("directions_uuid")
        stringAdapter.toJson(writer, value.directionsUuid)
        
        writer.name("virtual_directions")
        stringAdapter.toJson(writer, value.virtualDirections)
        
        writer.name("virtual_directions_uuid")
        stringAdapter.toJson(writer, value.virtualDirectionsUuid)
        
        writer.name("locale")
        stringAdapter.toJson(writer, value.locale)
        
        writer.name("price")
        stringAdapter.toJson(writer, value.price)
        
        writer.name("currency_type")
        stringAdapter.toJson(writer, value.currencyType)
        
        writer.name("building_uuid")
        stringAdapter.toJson(writer, value.buildingUuid)
        
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        
        writer.name("updated_at")
        stringAdapter.toJson(writer, value.updatedAt)
        
        writer.name("deleted_at")
        stringAdapter.toJson(writer, value.deletedAt)
        
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        
        writer.name("description_title_uuid")
        stringAdapter.toJson(writer, value.descriptionTitleUuid)
        
        writer.name("claims_details")
        // Delegates the nested object to the ClaimsDetails adapter, which writes its own braces
        // and fields.
        claimsDetailsAdapter.toJson(writer, value.claimsDetails)
        
        writer.name("host_company_name")
        stringAdapter.toJson(writer, value.hostCompanyName)
        
        writer.name("rich_description")
        stringAdapter.toJson(writer, value.richDescription)
        
        writer.name("navigation_command")
        // Delegates to the NavigationCommand adapter, so how that value appears in JSON is decided
        // there.
        navigationCommandAdapter.toJson(writer, value.navigationCommand)
        
        writer.name("image_alt_text")
        stringAdapter.toJson(writer, value.imageAltText)
        
        // Closes the object opened by beginObject. Without it, the writer would reject the
        // document when it is closed.
        writer.endObject()
    }
}
