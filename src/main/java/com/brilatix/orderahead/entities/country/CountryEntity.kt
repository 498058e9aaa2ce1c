/*
 * Holds a country record whose fields may all be null; it is Serializable, and toDataEntity copies
 * each field unchanged into the data-layer Country.
 */
package com.brilatix.orderahead.entities.country

import com.brilatix.orderahead.data.entities.country.Country
import java.io.Serializable

data class CountryEntity(
    val id: Int?,
    val name: String?,
    val code: String?,
    val currencyType: String?
) : Serializable {

    fun toDataEntity() = Country(
        id = id,
        name = name,
        code = code,
        currencyType = currencyType
    )
}
