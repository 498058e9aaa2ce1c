/*
 * Converts each invitation into MACInvitationResponse. A null list stays null and an empty list
 * stays empty.
 */
package com.brilatix.mobileaccess.entities.mobileaccess

import com.brilatix.mobileaccess.data.mobileaccess.entities.MACInvitationResponse
import java.io.Serializable

data class MACInvitationResponseEntity(val data: List<UserInvitationsEntity>?): Serializable {
    fun toDataEntity() = MACInvitationResponse(data?.map { it.toDataEntity() })
}
