/*
 * Serializable profile of the current user, with company and buildings, mapped into the data-layer
 * MeInfo; only id is non-null.
 */
package com.brilatix.entities.theme

import com.brilatix.app.data.theme.entities.MeInfo
import com.brilatix.entities.shared.BuildingEntity
import com.brilatix.entities.shared.CompanyEntity
import java.io.Serializable

data class MeInfoEntity(
        val id: Long,
        val uuid: String?,
        val email: String?,
        val firstName: String?,
        val lastName: String?,
        val hidUserId: Int?,
        val stripeCustomerId: String?,
        val confirmed: Boolean?,
        val avatarUrl: String?,
        val defaultBuildingId: Long?,
        val company: CompanyEntity?,
        val buildings: List<BuildingEntity>?
): Serializable {
    /**
     * The id becomes myId, hidUserId becomes hidUserIdval and confirmed becomes confirmedval;
     * company and each building convert through their own toDataEntity, and a null company or
     * buildings list stays null.
     */
    fun toDataEntity(): MeInfo = MeInfo(
        myId = id,
        uuid = uuid,
        email = email,
        firstName = firstName,
        lastName = lastName,
        hidUserIdval = hidUserId,
        stripeCustomerId = stripeCustomerId,
        confirmedval = confirmed,
        avatarUrl = avatarUrl,
        defaultBuildingId = defaultBuildingId,
        company = company?.toDataEntity(),
        buildings = buildings?.map { it.toDataEntity() }
    )
}
