/*
 * Mutable, serializable sign-up form data whose toDataEntity builds the data layer's SignUpRequest
 * from ten of its twelve fields.
 */
package com.brilatix.entities.signup

import com.brilatix.app.data.signup.entities.SignUpRequest
import java.io.Serializable

/**
 * Unless a caller changes them, terms start as accepted and email consent as not accepted.
 */
data class SignUpEntity(
    var email: String? = null,
    var password: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var buildingId: Long? = null,
    var buildingUuid: String? = null,
    var userTypeId: Int? = null,
    var avatarUrl: String? = null,
    val userUuid: String? = null,
    var isTermAccepted: Boolean? = true,
    var isEmailAccepted: Boolean? = false,
    var isUserNameSkipped: Boolean = false,
) : Serializable {

    /**
     * userUuid and isUserNameSkipped are not passed, so they never reach the request, and nulls in
     * the other fields pass through unchanged.
     */
    fun toDataEntity(): SignUpRequest {
        return SignUpRequest(
            email = email,
            password = password,
            firstName = firstName,
            lastName = lastName,
            buildingId = buildingId,
            buildingUuid = buildingUuid,
            userTypeId = userTypeId,
            avatarUrl = avatarUrl,
            isTermAccepted = isTermAccepted,
            isEmailAccepted = isEmailAccepted
        )
    }
}
