/*
 * Holds six sign-up flags, each false by default, plus an optional creator, and converts them into
 * the data-layer SignUpResponseV2.
 */
package com.brilatix.entities.signup.v2

import com.brilatix.app.data.signup.entities.v2.SignUpResponseV2
import java.io.Serializable

data class SignUpResponseEntityV2(
        val confirmed: Boolean = false,
        val deactivated: Boolean = false,
        val email: Boolean = false,
        val firstName: Boolean = false,
        val lastName: Boolean = false,
        val termsAccepted: Boolean = false,
        val createdBy: UserCreatorEntity? = null
) : Serializable {
    /**
     * Every flag passes straight across; createdBy stays null when absent, otherwise it is mapped
     * through UserCreatorEntity.toDataEntity.
     */
    fun toDataEntity(): SignUpResponseV2 {
        return SignUpResponseV2(
            confirmed = confirmed,
            deactivated = deactivated,
            email = email,
            firstName = firstName,
            lastName = lastName,
            termsAccepted = termsAccepted,
            createdBy = createdBy?.toDataEntity()
        )
    }
}
