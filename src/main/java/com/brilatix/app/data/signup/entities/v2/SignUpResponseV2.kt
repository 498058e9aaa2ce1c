/*
 * Holds the v2 sign-up response's account flags and creator source as parsed by its generated
 * Moshi adapter, and converts them to the domain entity.
 */
package com.brilatix.app.data.signup.entities.v2

import com.brilatix.entities.signup.v2.SignUpResponseEntityV2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SignUpResponseV2(
    @Json(name = "confirmed") val confirmed: Boolean,
    @Json(name = "deactivated") val deactivated: Boolean,
    @Json(name = "email") val email: Boolean,
    @Json(name = "first_name") val firstName: Boolean,
    @Json(name = "last_name") val lastName: Boolean,
    @Json(name = "terms_accepted") val termsAccepted: Boolean,
    @Json(name = "created_by") val createdBy: UserCreator?
) : Serializable {

    /**
     * Copies each flag unchanged; createdBy is converted through the enum's own mapping and stays
     * null when it is absent.
     */
    fun toDomainEntity(): SignUpResponseEntityV2 = SignUpResponseEntityV2(
        confirmed = confirmed,
        deactivated = deactivated,
        email = email,
        firstName = firstName,
        lastName = lastName,
        termsAccepted = termsAccepted,
        createdBy = createdBy?.toDomainEntity()
    )
}
