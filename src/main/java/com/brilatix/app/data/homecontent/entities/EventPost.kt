package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.EventPostEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/** The payload of an event post; only id must be given, every other field may be absent. */
@JsonClass(generateAdapter = true)
data class EventPost(
    @Json(name = "id") val id: Long?,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "address_1") val address_1: String? = null,
    @Json(name = "address_2") val address_2: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "zipcode") val zipcode: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "street_number") val streetNumber: String? = null,
    @Json(name = "route") val route: String? = null,
    @Json(name = "locality") val locality: String? = null,
    @Json(name = "administrative_area_1") val administrativeArea_1: String? = null,
    @Json(name = "administrative_area_2") val administrativeArea_2: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "country_code") val countryCode: String? = null,
    @Json(name = "formatted_address") val formattedAddress: String? = null,
    @Json(name = "place_id") val placeId: String? = null,
    @Json(name = "currency_type") val currencyType: String? = null,
    @Json(name = "slug") val slug: String? = null,
    @Json(name = "locale") val locale: String? = null,
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "start_at") val startAt: String? = null,
    @Json(name = "end_at") val endAt: String? = null,
    @Json(name = "latitude") val latitude: Double? = null,
    @Json(name = "longitude") val longitude: Double? = null,
    @Json(name = "user_count") val userCount: Int? = null,
    @Json(name = "user_rating") val userRating: Boolean? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "rsvp_enabled") val rsvpEnabled: Boolean? = null,
    @Json(name = "price") val price: String? = null,
    @Json(name = "capacity") val capacity: Int? = null,
    @Json(name = "directions") val directions: String? = null,
    @Json(name = "cta_url") val ctaUrl: String? = null,
    @Json(name = "cta_label") val ctaLabel: String? = null,
    @Json(name = "company_id") val companyId: Long? = null,
    @Json(name = "company_uuid") val companyUuid: String? = null,
    @Json(name = "company_name") val companyName: String? = null,
    @Json(name = "remind_at") val remindAt: String? = null,
    @Json(name = "display_at") val displayAt: String? = null,
    @Json(name = "display_end") val displayEnd: String? = null,
    @Json(name = "created_at") val createdAt: String? = null,
    @Json(name = "updated_at") val updatedAt: String? = null,
    @Json(name = "deleted_at") val deletedAt: String? = null,
    @Json(name = "is_published") val isPublished: Boolean? = null,
    @Json(name = "attendants") val attendants: List<String>? = null
) : Serializable {

    fun toDomainEntity() = EventPostEntity(
        id, uuid, title, subtitle, description, imageUrl, address_1, address_2, city, state,
        zipcode, postalCode, streetNumber, route, locality, administrativeArea_1,
        administrativeArea_2, country, countryCode, formattedAddress, placeId, currencyType, slug,
        locale, phoneNumber, startAt, endAt, latitude, longitude, userCount, userRating, url,
        rsvpEnabled, price, capacity, directions, ctaUrl, ctaLabel, companyId, companyUuid,
        companyName, remindAt, displayAt, displayEnd, createdAt, updatedAt, deletedAt, isPublished,
        attendants
    )
}
