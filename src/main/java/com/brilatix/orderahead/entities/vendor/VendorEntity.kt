/*
 * Holds one vendor's settings as nullable fields and converts them to the data-layer Vendor
 * through toDataEntity. Nested display info, UI enablements and hours of operation are converted
 * by their own toDataEntity calls, and a null nested value stays null.
 */
package com.brilatix.orderahead.entities.vendor

import com.brilatix.orderahead.data.entities.vendor.Vendor
import java.io.Serializable

data class VendorEntity(
    val menuIds: List<String>?,
    val companyId: Int?,
    val companyUuid: String?,
    val address: String?,
    val directions: String?,
    val tagline: String?,
    val heroImageUrl: String?,
    val logoUrl: String?,
    val externalId: String?,
    val convenienceFeePercent: String?,
    val displayInfo: DisplayInfoEntity?,
    val phone: String?,
    val timezone: String?,
    val isOpen: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val acceptedOrderTypes: List<String>?,
    val currency: String?,
    val deliveryFee: Int?,
    val serviceFeeFlat: Int?,
    val serviceFeePercent: String?,
    val deliveryRadius: String?,
    val minimumDeliveryAmount: Int?,
    val taxRate: String?,
    val tippingEnabled: Boolean?,
    val pickupAvailabilityInterval: Int?,
    val deliveryWaitTime: Int?,
    val pickupWaitTime: Int?,
    val pickupEnabled: Boolean?,
    val deliveryEnabled: Boolean?,
    val uiEnablementsEntity: UiEnablementsEntity?,
    val hoursOfOperationEntities: List<HoursOfOperationEntity>?
) : Serializable {

    /**
     * Arguments go by position, so any added or reordered field must match Vendor's constructor
     * order; neighbouring String fields swapped by mistake would still compile.
     */
    fun toDataEntity() = Vendor(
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
        displayInfo?.toDataEntity(),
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
        uiEnablementsEntity?.toDataEntity(),
        hoursOfOperationEntities?.map {
            // Hours entries are converted in list order; a null list yields null and an empty list
            // yields an empty list.
            it.toDataEntity()
        }
    )
}
