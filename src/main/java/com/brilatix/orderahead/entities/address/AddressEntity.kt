package com.brilatix.orderahead.entities.address

import com.brilatix.orderahead.data.entities.address.Address
import java.io.Serializable

/**
 * A delivery address: the building's own (ownerType null) or one the user added (ownerType "USER").
 * It travels in Bundles and is kept as JSON under the `selected_address` preference.
 */
data class AddressEntity(
    val id: Long? = null,
    val uuid: String? = null,
    val floor: String? = null,
    val apartment: String? = null,
    val address: String? = null,
    val thoroughfare: String? = null,
    val premise: String? = null,
    val locality: String? = null,
    val dependentLocality: String? = null,
    val administrativeArea1: String? = null,
    val administrativeArea2: String? = null,
    val postalCode: String? = null,
    val country: String? = null,
    val notes: String? = null,
    val ownerType: String? = null,
    val userUuid: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val emailAddress: String? = null,
    val jsonData: String? = null,
    val companyUuid: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val countryName: String? = null,
    val transitLine1: String? = null,
    val transitLine2: String? = null
) : Serializable {

    /** The first address line, as the address rows show it. */
    val street1: String?
        get() = address

    fun toDataEntity() = Address(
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
