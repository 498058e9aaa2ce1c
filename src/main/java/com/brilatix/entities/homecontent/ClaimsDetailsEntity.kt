package com.brilatix.entities.homecontent

import java.io.Serializable

/**
 * Claim counts of a content item: count over all users, userCount for the current user.
 */
data class ClaimsDetailsEntity(
    val count: Int?,
    val userCount: Int?,
    val status: ClaimableStatusEntity?,
    val isClaimable: Boolean?
) : Serializable {

    /** The current user has claimed (attends) the item at least once. */
    fun isUserAttendant(): Boolean = (userCount ?: 0) > 0
}
