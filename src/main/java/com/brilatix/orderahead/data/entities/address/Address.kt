package com.brilatix.orderahead.data.entities.address

import com.brilatix.orderahead.entities.address.AddressEntity
import com.squareup.moshi.Json
import java.io.Serializable

/**
 * A delivery address as the order-ahead service sends and takes it.
 */
data class Address(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "uuid") val uuid: String? = null,
    @Json(name = "floor") val floor: String? = null,
    @Json(name = "apartment") val apartment: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "thoroughfare") val thoroughfare: String? = null,
    @Json(name = "premise") val premise: String? = null,
    @Json(name = "locality") val locality: String? = null,
    @Json(name = "dependent_locality") val dependentLocality: String? = null,
    @Json(name = "administrative_area_1") val administrativeArea1: String? = null,
    @Json(name = "administrative_area_2") val administrativeArea2: String? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "notes") val notes: String? = null,
    @Json(name = "owner_type") val ownerType: String? = null,
    @Json(name = "user_uuid") val userUuid: String? = null,
    @Json(name = "latitude") val latitude: String? = null,
    @Json(name = "longitude") val longitude: String? = null,
    @Json(name = "email_address") val emailAddress: String? = null,
    @Json(name = "json_data") val jsonData: String? = null,
    @Json(name = "company_uuid") val companyUuid: String? = null,
    @Json(name = "first_name") val firstName: String? = null,
    @Json(name = "last_name") val lastName: String? = null,
    @Json(name = "country_name") val countryName: String? = null,
    @Json(name = "transit_line_1") val transitLine1: String? = null,
    @Json(name = "transit_line_2") val transitLine2: String? = null
) : Serializable {

    fun toDomainEntity() = AddressEntity(
        id = id,
        uuid = uuid,
        floor = floor,
        apartment = apartment,
        address = address,
        thoroughfare = thoroughfare,
        premise = premise,
        locality = locality,
        dependentLocality = dependentLocality,
        administrativeArea1 = administrativeArea1,
        administrativeArea2 = administrativeArea2,
        postalCode = postalCode,
        country = country,
        notes = notes,
        ownerType = ownerType,
        userUuid = userUuid,
        latitude = latitude,
        longitude = longitude,
        emailAddress = emailAddress,
        jsonData = jsonData,
        companyUuid = companyUuid,
        firstName = firstName,
        lastName = lastName,
        countryName = countryName,
        transitLine1 = transitLine1,
        transitLine2 = transitLine2
    )
}
