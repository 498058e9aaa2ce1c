package com.brilatix.app.data.companies.entities

import com.brilatix.entities.company.CompanyEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "uuid") val uuid: String? = "",
    @Json(name = "name") val name: String? = "",
    @Json(name = "address_1") val address1: String? = "",
    @Json(name = "city") val city: String? = "",
    @Json(name = "state") val state: String? = "",
    @Json(name = "zipcode") val zipcode: String? = "",
    @Json(name = "latitude") val latitude: String? = "",
    @Json(name = "longitude") val longitude: String? = "",
    @Json(name = "tagline") val tagline: String? = "",
    @Json(name = "url") val url: String? = "",
    @Json(name = "menu_link") val menuLink: String? = "",
    @Json(name = "hero_image_url") val heroImageUrl: String? = "",
    @Json(name = "logo_url") val logoUrl: String? = "",
    @Json(name = "description") val description: String? = "",
    @Json(name = "directions") val directions: String? = "",
    @Json(name = "starting_time") val startingTime: String? = "",
    @Json(name = "ending_time") val endingTime: String? = "",
    @Json(name = "twitter_handle") val twitterHandle: String? = "",
    @Json(name = "facebook_handle") val facebookHandle: String? = "",
    @Json(name = "phone_number") val phoneNumber: String? = "",
    @Json(name = "is_vendor") val isVendor: Boolean? = false,
    @Json(name = "is_ordering_enabled") val isOrderingEnabled: Boolean? = false,
    @Json(name = "type") val type: String? = ""
): Serializable {
    fun toDomainEntity(): CompanyEntity {
        // The arguments are positional and must follow CompanyEntity's parameter order. Since most
        // are String?, a reordered constructor would still compile but would silently swap values.
        return CompanyEntity(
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
            type
        )
    }
}
