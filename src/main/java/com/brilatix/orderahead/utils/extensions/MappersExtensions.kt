/*
 * Maps a building to an address entity for order-ahead, copying its location fields.
 */
package com.brilatix.orderahead.utils.extensions

import com.brilatix.core.entities.building.BuildingEntity
import com.brilatix.orderahead.entities.address.AddressEntity

/**
 * companyUuid takes the building's own uuid; address1 and address2 go to thoroughfare and premise,
 * city to locality and state to dependentLocality; name, contact, transit, country name, JSON and
 * user fields stay null.
 */
internal fun BuildingEntity.toAddressEntity(): AddressEntity =
    AddressEntity(
        id = id,
        uuid = uuid,
        companyUuid = uuid,
        firstName = null,
        lastName = null,
        address = address,
        thoroughfare = address1,
        premise = address2,
        locality = city,
        dependentLocality = state,
        administrativeArea1 = administrativeArea1,
        administrativeArea2 = administrativeArea2,
        postalCode = postalCode,
        country = country,
        countryName = null,
        transitLine1 = null,
        transitLine2 = null,
        latitude = latitude,
        longitude = longitude,
        emailAddress = null,
        jsonData = null,
        userUuid = null,
    )
