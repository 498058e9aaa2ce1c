/*
 * Holds one company's profile as a Serializable value object whose fields may all be null, and
 * converts it into the data-layer Company type. The uuid-only constructor builds a placeholder
 * with only the identifier set, and toDataEntity passes every field across by position.
 */
package com.brilatix.entities.company

import com.brilatix.app.data.companies.entities.Company
import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover all 23 constructor properties, so two
 * instances are equal only when every field matches.
 */
data class CompanyEntity(val uuid : String?,
                         val name: String?,
                         val address1: String?,
                         val city: String?,
                         val state: String?,
                         val zipcode: String?,
                         val latitude: String?,
                         val longitude: String?,
                         val tagline: String?,
                         val url: String?,
                         val menuLink: String?,
                         val heroImageUrl: String?,
                         val logoUrl: String?,
                         val description: String?,
                         val directions: String?,
                         val startingTime: String?,
                         val endingTime: String?,
                         val twitterHandle: String?,
                         val facebookHandle: String?,
                         val phoneNumber: String?,
                         val isVendor: Boolean?,
                         val isOrderingEnabled: Boolean?,
                         val type: String?) : Serializable {

    /**
     * Passes exactly 22 nulls after uuid, in primary-constructor order, so adding a property
     * requires adding another null here.
     */
    constructor(uuid: String) : this(uuid, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null)

    /**
     * Arguments are positional, so their order must match Company's constructor; swapping two
     * String fields would compile yet silently exchange their values.
     */
    fun toDataEntity(): Company =
            Company(uuid, name, address1, city, state, zipcode, latitude, longitude, tagline, url, menuLink,
                    heroImageUrl, logoUrl, description, directions, startingTime, endingTime, twitterHandle,
                    facebookHandle, phoneNumber, isVendor, isOrderingEnabled, type)

}
