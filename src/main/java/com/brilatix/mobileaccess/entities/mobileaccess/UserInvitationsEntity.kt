/*
 * Serializable invitation record whose fields are all nullable, converted one-to-one into the
 * data-layer UserInvitations.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.UserInvitations

import java.io.Serializable

data class UserInvitationsEntity(
        val id: Long?,
        val invitationCode: String?,
        val email: String?,
        val expiration: String?
) : Serializable {

    /**
     * Named arguments keep each field tied to its counterpart whatever the constructor order, and
     * null values pass through unchanged.
     */
    fun toDataEntity() = UserInvitations(
            id = id,
            invitationCode = invitationCode,
            email = email,
            expiration = expiration
    )
}
