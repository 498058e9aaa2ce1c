/*
 * Holds one content item as a serializable value with no behaviour beyond a single claim-limit
 * check. Its fields include display text with companion uuid fields, schedule and call-to-action
 * windows, claim and RSVP limits, attachment links, a full address with coordinates, and audit
 * timestamps. The only derived result comes from combining the nested claims details with the
 * per-user claim limit.
 */
package com.brilatix.entities.homecontent

import com.brilatix.entities.navigation.NavigationCommandEntity
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so callers can build an instance with only the
 * named arguments they have. Date and time values stay as raw strings and are never parsed here.
 * The generated equals, hashCode, copy and toString cover all of these constructor properties.
 */
data class UniversalContentEntity(
        val uuid: String? = null,
        val type: String? = null,
        val title: String? = null,
        val titleUuid: String? = null,
        val subtitle: String? = null,
        val subtitleUuid: String? = null,
        val description: String? = null,
        val descriptionUuid: String? = null,
        val imageUrl: String? = null,
        val imageUrlUuid: String? = null,
        val startAt: String? = null,
        val endAt: String? = null,
        val displayStartAt: String? = null,
        val displayEndAt: String? = null,
        val displayCalendarIcon: Boolean? = null,
        val ctaType: CtaTypeEntity? = null,
        val ctaUrl: String? = null,
        val ctaUrlUuid: String? = null,
        val ctaLabel: String? = null,
        val ctaLabelUuid: String? = null,
        val ctaLabelAtCapacity: String? = null,
        val ctaLabelAtCapacityUuid: String? = null,
        val disableCtaAtCapacity: Boolean? = null,
        val ctaDisplayStartAt: String? = null,
        val ctaDisplayEndAt: String? = null,
        val claimable: Boolean?  = null,
        val maxClaimsTotal: Int? = null,
        val maxClaimsPerUser: Int? = null,
        val claimsResetInterval: String? = null,
        val rsvpEnabled: Boolean? = null,
        val capacity: Int? = null,
        val unpublishAtCapacity: Boolean? = null,
        val attachableContentUuid: String? = null,
        val attachableCompanyUuid: String? = null,
        val attachableServiceUuid: String? = null,
        val attachableAmenityUuid: String? = null,
        val attachSecondaryContent: Boolean? = null,
        val attachWelteLin: Boolean? = null,
        val attachGarvaRelManager: Boolean? = null,
        val hostCompStringUuid: String? = null,
        val hostCustomText: String? = null,
        val hostCustomTextUuid: String? = null,
        val url: String? = null,
        val urlUuid: String? = null,
        val virtualUrl: String? = null,
        val virtualText: String? = null,
        val virtualTextUuid: String? = null,
        val formattedAddress: String? = null,
        val streetNumber: String? = null,
        val route: String? = null,
        val locality: String? = null,
        val administrativeArea1: String? = null,
        val administrativeArea2: String? = null,
        val postalCode: String? = null,
        val countryCode: String? = null,
        val country: String? = null,
        val placeId: String? = null,
        val latitude: Double? = null,
        val longitude: Double? = null,
        val directions: String? = null,
        val directionsUuid: String? = null,
        val virtualDirections: String? = null,
        val virtualDirectionsUuid: String? = null,
        val locale: String? = null,
        val price: String? = null,
        val currencyType: String? = null,
        val buildingUuid: String? = null,
        val createdAt: String? = null,
        val updatedAt: String? = null,
        val deletedAt: String? = null,
        val id: Long? = null,
        val descriptionTitleUuid: String? = null,
        val claimsDetails: ClaimsDetailsEntity? = null,
        val hostCompanyName: String? = null,
        val richDescription: String? = null,
        val navigationCommand: NavigationCommandEntity? = null,
        val imageAltText: String? = null
) : Serializable {
        // Treats a missing user count and a missing per-user limit each as 0, then compares them.
        // For example, userCount 2 with maxClaimsPerUser 3 gives false, and userCount 3 gives
        // true. When both claimsDetails and maxClaimsPerUser are null, the check becomes 0 >= 0
        // and returns true.
        fun isUserUsedMaxClaims(): Boolean = (claimsDetails?.userCount ?: 0) >= (maxClaimsPerUser ?: 0)
}
