/*
 * Carries one credential's fields as a serializable value and converts it into the data layer's
 * Credential.
 */
package com.brilatix.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.Credential
import java.io.Serializable

data class CredentialEntity(
        val id: Long,
        val partNumber : String?,
        val partNumberFriendlyName: String?,
        val cardNumber : String?,
        val status : String?,
        val credentialType : String?,
        val isSuspend: Boolean?
        ) : Serializable {
        /**
         * Arguments are passed by position, so their order must match Credential's constructor. Of
         * these fields, only id can never be null.
         */
        fun toDataEntity(): Credential = Credential(
                id,
                partNumber,
                partNumberFriendlyName,
                cardNumber,
                status,
                credentialType,
                isSuspend
        )
}
