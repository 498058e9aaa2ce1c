/*
 * Converts Vendor objects to and from JSON with Moshi, mapping 32 snake_case keys onto Vendor's
 * constructor parameters. Reading matches each key against the options table by index, decodes its
 * value with one of the shared delegate adapters, and records in a bitmask which keys appeared.
 * That mask then picks either the plain constructor or a reflectively found constructor that fills
 * in defaults for absent keys. Writing walks the same keys in the same order, so the options list,
 * the when branches, both constructor calls and toJson must all stay aligned with Vendor's
 * parameter order.
 */
package com.brilatix.orderahead.data.entities.vendor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only in the field initializers to look up delegate adapters, and no
 * reference to it is kept afterwards.
 */
@Suppress("RemoveExplicitTypeArguments", "DEPRECATION")
class VendorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Vendor>() {

    /**
     * A name's position in this list is the index selectName returns, so case n in fromJson and
     * bit n of the mask both refer to the nth name. There are exactly 32 names, one per bit of an
     * Int, and inserting a name anywhere but the end shifts every later case and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("menu_ids",
            "company_id",
            "company_uuid",
            "address",
            "directions",
            "tagline",
            "hero_image_url",
            "logo_url",
            "external_id",
            "convenience_fee_percent",
            "display_info",
            "phone",
            "timezone",
            "is_open",
            "latitude",
            "longitude",
            "accepted_order_types",
            "currency",
            "delivery_fee",
            "service_fee_flat",
            "service_fee_percent",
            "delivery_radius",
            "minimum_delivery_amount",
            "tax_rate",
            "tipping_enabled",
            "pickup_availability_interval",
            "delivery_wait_time",
            "pickup_wait_time",
            "pickup_enabled",
            "delivery_enabled",
            "ui_enablements",
            "hours_of_operation")

    /**
     * The last argument names menuIds, but the same List<String> adapter also decodes and writes
     * accepted_order_types.
     */
    private val menuIdsAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "menuIds")

    /**
     * Built for the boxed Integer class so the result can be Int?, and shared by all seven Int
     * keys: company_id, delivery_fee, service_fee_flat, minimum_delivery_amount,
     * pickup_availability_interval and both wait times.
     */
    private val companyIdAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "companyId")

    /**
     * Shared by all fourteen String keys, including the fee percentages, delivery radius and tax
     * rate, which are kept as text rather than numbers.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "companyUuid")

    private val displayInfoAdapter: JsonAdapter<DisplayInfo?> = moshi.adapter(DisplayInfo::class.java,
            emptySet(), "displayInfo")

    /**
     * Shared by the four Boolean keys: is_open, tipping_enabled, pickup_enabled and
     * delivery_enabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isOpen")

    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val uiEnablementsAdapter: JsonAdapter<UiEnablements?> =
            moshi.adapter(UiEnablements::class.java, emptySet(), "uiEnablements")

    private val hoursOfOperationAdapter: JsonAdapter<List<HoursOfOperation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HoursOfOperation::class.java),
                    emptySet(), "hoursOfOperation")

    @Volatile
    private var constructorRef: Constructor<Vendor>? = null

    /**
     * Every property starts as null and mask0 starts as -1, with all 32 bits set. Each recognized
     * key overwrites its variable and clears its bit, so a key repeated in the input keeps its
     * last value. A key present with a null value still counts as present, so null is passed
     * instead of the default.
     */
    override fun fromJson(reader: JsonReader): Vendor {
        // Bit n cleared means property n was present; absent ones get the constructor defaults.
        var mask0 = -1
        var menuIds: List<String>? = null
        var companyId: Int? = null
        var companyUuid: String? = null
        var address: String? = null
        var directions: String? = null
        var tagline: String? = null
        var heroImageUrl: String? = null
        var logoUrl: String? = null
        var externalId: String? = null
        var convenienceFeePercent: String? = null
        var displayInfo: DisplayInfo? = null
        var phone: String? = null
        var timezone: String? = null
        var isOpen: Boolean? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var acceptedOrderTypes: List<String>? = null
        var currency: String? = null
        var deliveryFee: Int? = null
        var serviceFeeFlat: Int? = null
        var serviceFeePercent: String? = null
        var deliveryRadius: String? = null
        var minimumDeliveryAmount: Int? = null
        var taxRate: String? = null
        var tippingEnabled: Boolean? = null
        var pickupAvailabilityInterval: Int? = null
        var deliveryWaitTime: Int? = null
        var pickupWaitTime: Int? = null
        var pickupEnabled: Boolean? = null
        var deliveryEnabled: Boolean? = null
        var uiEnablements: UiEnablements? = null
        var hoursOfOperation: List<HoursOfOperation>? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes the name and returns its index when it matches an entry in
            // options. For an unknown name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    menuIds = menuIdsAdapter.fromJson(reader)
                    // Every branch follows this pattern: decode with the field's adapter, then AND
                    // mask0 with the inverse of 1 shl n. For n = 0 that gives -1 and -2 = -2,
                    // which leaves bits 1 to 31 set.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    companyId = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    companyUuid = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    directions = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    tagline = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 5).inv()
                }
                6 -> {
                    heroImageUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> {
                    logoUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
                8 -> {
                    externalId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    convenienceFeePercent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    displayInfo = displayInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    timezone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isOpen = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // accepted_order_types reuses the List<String> adapter built for menu_ids.
                    acceptedOrderTypes = menuIdsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    currency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    deliveryFee = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    serviceFeeFlat = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    serviceFeePercent = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    deliveryRadius = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    minimumDeliveryAmount = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    taxRate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    tippingEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    pickupAvailabilityInterval = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    deliveryWaitTime = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    pickupWaitTime = companyIdAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    pickupEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    deliveryEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    uiEnablements = uiEnablementsAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    hoursOfOperation = hoursOfOperationAdapter.fromJson(reader)
                    // Bit 31 is the sign bit: 1 shl 31 is Int.MIN_VALUE and its inverse is
                    // Int.MAX_VALUE, so clearing it makes mask0 non-negative.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                -1 -> {
                    // Unknown keys are dropped. The name must be skipped first because selectName
                    // left it unread, and then its whole value, nested or not, is skipped so the
                    // loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reached only after hasNext returns false; it consumes the closing brace so the reader
        // sits just past this object.
        reader.endObject()
        // Zero means all 32 keys were seen, so no defaults are needed and the ordinary constructor
        // runs without reflection. For example, an object lacking only hours_of_operation leaves
        // bit 31 set, so mask0 is Int.MIN_VALUE and the reflective path runs.
        if (mask0 == 0) {
            return Vendor(
                    menuIds = menuIds,
                    companyId = companyId,
                    companyUuid = companyUuid,
                    address = address,
                    directions = directions,
                    tagline = tagline,
                    heroImageUrl = heroImageUrl,
                    logoUrl = logoUrl,
                    externalId = externalId,
                    convenienceFeePercent = convenienceFeePercent,
                    displayInfo = displayInfo,
                    phone = phone,
                    timezone = timezone,
                    isOpen = isOpen,
                    latitude = latitude,
                    longitude = longitude,
                    acceptedOrderTypes = acceptedOrderTypes,
                    currency = currency,
                    deliveryFee = deliveryFee,
                    serviceFeeFlat = serviceFeeFlat,
                    serviceFeePercent = serviceFeePercent,
                    deliveryRadius = deliveryRadius,
                    minimumDeliveryAmount = minimumDeliveryAmount,
                    taxRate = taxRate,
                    tippingEnabled = tippingEnabled,
                    pickupAvailabilityInterval = pickupAvailabilityInterval,
                    deliveryWaitTime = deliveryWaitTime,
                    pickupWaitTime = pickupWaitTime,
                    pickupEnabled = pickupEnabled,
                    deliveryEnabled = deliveryEnabled,
                    uiEnablements = uiEnablements,
                    hoursOfOperation = hoursOfOperation
            )
        }
        // The parameter list is the 32 property types in Vendor's declaration order, then the
        // primitive int mask, then the DefaultConstructorMarker type. This matches the constructor
        // Kotlin provides for calls that use default arguments. Any change to Vendor's parameters
        // must be mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<Vendor> = this.constructorRef
                ?: Vendor::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, DisplayInfo::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                        List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                        Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaObjectType, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                        UiEnablements::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Each set bit in mask0 tells the constructor to use the declared default for that
        // parameter and ignore the null in that slot. The trailing null fills the marker
        // parameter.
        return localConstructor.newInstance(
                menuIds,
                companyId,
                companyUuid,
                address,
                directions,
                tagline,
                heroImageUrl,
                logoUrl,
                externalId,
                convenienceFeePercent,
                displayInfo,
                phone,
                timezone,
                isOpen,
                latitude,
                longitude,
                acceptedOrderTypes,
                currency,
                deliveryFee,
                serviceFeeFlat,
                serviceFeePercent,
                deliveryRadius,
                minimumDeliveryAmount,
                taxRate,
                tippingEnabled,
                pickupAvailabilityInterval,
                deliveryWaitTime,
                pickupWaitTime,
                pickupEnabled,
                deliveryEnabled,
                uiEnablements,
                hoursOfOperation,
                mask0,
                null
        )
    }

    /**
     * Writes all 32 keys in options order, each through the same delegate adapter used for
     * reading, so a null property is handed to that adapter rather than omitted here.
     */
    override fun toJson(writer: JsonWriter, value_: Vendor?) {
        // Rejects a null Vendor outright instead of writing a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("menu_ids")
        menuIdsAdapter.toJson(writer, value_.menuIds)
        writer.name("company_id")
        companyIdAdapter.toJson(writer, value_.companyId)
        writer.name("company_uuid")
        stringAdapter.toJson(writer, value_.companyUuid)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("directions")
        stringAdapter.toJson(writer, value_.directions)
        writer.name("tagline")
        stringAdapter.toJson(writer, value_.tagline)
        writer.name("hero_image_url")
        stringAdapter.toJson(writer, value_.heroImageUrl)
        writer.name("logo_url")
        stringAdapter.toJson(writer, value_.logoUrl)
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("convenience_fee_percent")
        stringAdapter.toJson(writer, value_.convenienceFeePercent)
        writer.name("display_info")
        displayInfoAdapter.toJson(writer, value_.displayInfo)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("timezone")
        stringAdapter.toJson(writer, value_.timezone)
        writer.name("is_open")
        booleanAdapter.toJson(writer, value_.isOpen)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("accepted_order_types")
        menuIdsAdapter.toJson(writer, value_.acceptedOrderTypes)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("delivery_fee")
        companyIdAdapter.toJson(writer, value_.deliveryFee)
        writer.name("service_fee_flat")
        companyIdAdapter.toJson(writer, value_.serviceFeeFlat)
        writer.name("service_fee_percent")
        stringAdapter.toJson(writer, value_.serviceFeePercent)
        writer.name("delivery_radius")
        stringAdapter.toJson(writer, value_.deliveryRadius)
        writer.name("minimum_delivery_amount")
        companyIdAdapter.toJson(writer, value_.minimumDeliveryAmount)
        writer.name("tax_rate")
        stringAdapter.toJson(writer, value_.taxRate)
        writer.name("tipping_enabled")
        booleanAdapter.toJson(writer, value_.tippingEnabled)
        writer.name("pickup_availability_interval")
        companyIdAdapter.toJson(writer, value_.pickupAvailabilityInterval)
        writer.name("delivery_wait_time")
        companyIdAdapter.toJson(writer, value_.deliveryWaitTime)
        writer.name("pickup_wait_time")
        companyIdAdapter.toJson(writer, value_.pickupWaitTime)
        writer.name("pickup_enabled")
        booleanAdapter.toJson(writer, value_.pickupEnabled)
        writer.name("delivery_enabled")
        booleanAdapter.toJson(writer, value_.deliveryEnabled)
        writer.name("ui_enablements")
        uiEnablementsAdapter.toJson(writer, value_.uiEnablements)
        writer.name("hours_of_operation")
        hoursOfOperationAdapter.toJson(writer, value_.hoursOfOperation)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 28 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 6 for
        // "Vendor" and 1 for the closing parenthesis.
        return buildString (28) {
            append("GeneratedJsonAdapter(").append("Vendor").append(')')
        }
    }
}
