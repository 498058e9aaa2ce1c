/*
 * Serializable credential record mirroring the data-layer Credential. toDataEntity copies each
 * value unchanged, nulls included.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.Credential
import java.io.Serializable

data class CredentialEntity(
    val id: Long,
    val partNumber: String?,
    val partNumberFriendlyName: String?,
    val cardNumber: String?,
    val status: String?,
    val credentialType: String?,
    val isSuspend: Boolean?
) : Serializable {
    /**
     * Named arguments keep the copy correct even if the two classes list their fields in different
     * orders.
     */
    fun toDataEntity() = Credential(
        id = id,
        partNumber = partNumber,
        partNumberFriendlyName = partNumberFriendlyName,
        status = status,
        credentialType = credentialType,
        cardNumber = cardNumber,
        isSuspend = isSuspend
    )
}
