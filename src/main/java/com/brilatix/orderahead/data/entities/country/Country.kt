package com.brilatix.orderahead.data.entities.country

import com.brilatix.orderahead.entities.country.CountryEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
data class Country(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "currency_type")
    val currencyType: String? = null
) : Serializable {

    fun toDomainEntity() = CountryEntity(id = id, name = name, code = code, currencyType = currencyType)
}
