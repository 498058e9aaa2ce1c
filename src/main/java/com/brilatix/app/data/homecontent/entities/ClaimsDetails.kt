/*
 * Carries claim counts, status and the claimable flag parsed from JSON, all nullable with null
 * defaults, and converts them into the domain ClaimsDetailsEntity.
 */
package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ClaimsDetailsEntity
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ClaimsDetails(
    @Json(name = "count")
    val count: Int? = null,
    @Json(name = "user_count")
    val userCount: Int? = null,
    @Json(name = "status")
    val status: ClaimableStatus? = null,
    @Json(name = "is_claimable")
    val isClaimable: Boolean? = null
) : Serializable {
    fun toDomainEntity(): ClaimsDetailsEntity {
        return ClaimsDetailsEntity(
            count = count,
            userCount = userCount,
            status = status?.toDomainEntity(),
            isClaimable = isClaimable
        )
    }
}
