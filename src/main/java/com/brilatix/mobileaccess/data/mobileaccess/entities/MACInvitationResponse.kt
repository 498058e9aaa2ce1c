/*
 * Holds an optional list of UserInvitations read from the "data" key and converts it to the domain
 * entity.
 */
package com.brilatix.mobileaccess.data.mobileaccess.entities

import com.brilatix.mobileaccess.entities.mobileaccess.MACInvitationResponseEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MACInvitationResponse(
    @Json(name = "data") val data: List<UserInvitations>? = null
) : Serializable {

    /**
     * Null data stays null, and otherwise each element is converted in order.
     */
    fun toDomainEntity(): MACInvitationResponseEntity {
        return MACInvitationResponseEntity(
            data?.map { it.toDomainEntity() }
        )
    }
}
