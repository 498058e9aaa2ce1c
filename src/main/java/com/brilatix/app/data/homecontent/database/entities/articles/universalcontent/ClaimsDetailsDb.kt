/*
 * Room row holding a content item's claim details, keyed by the content UUID, which converts
 * itself into either the data-layer ClaimsDetails or the domain ClaimsDetailsEntity. Both
 * conversions copy count, userCount and isClaimable unchanged. They translate the stored status
 * string by comparing it with each ClaimableStatus value's status text.
 */
package com.brilatix.app.data.homecontent.database.entities.articles.universalcontent

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.brilatix.app.data.homecontent.entities.ClaimableStatus
import com.brilatix.app.data.homecontent.entities.ClaimsDetails
import com.brilatix.entities.homecontent.ClaimableStatusEntity
import com.brilatix.entities.homecontent.ClaimsDetailsEntity

@Entity(tableName = "claims_details")
data class ClaimsDetailsDb(
    @ColumnInfo(name = "content_uuid")
    @PrimaryKey(autoGenerate = false)
    var contentUuid: String,
    @ColumnInfo(name = "count")
    var count: Int?,
    @ColumnInfo(name = "user_count")
    var userCount: Int?,
    @ColumnInfo(name = "status")
    var status: String?,
    @ColumnInfo(name = "is_claimable")
    var isClaimable: Boolean?,
) {

    /**
     * A recognised status string becomes the matching ClaimableStatus, and any other string yields
     * a null status.
     */
    fun toDataEntity(): ClaimsDetails {
        return ClaimsDetails(
            count, userCount, when (status) {
                ClaimableStatus.PAID.status -> ClaimableStatus.PAID
                // Attending is reported as paid
                ClaimableStatus.ATTENDING.status -> ClaimableStatus.PAID
                ClaimableStatus.CANCELED.status -> ClaimableStatus.CANCELED
                ClaimableStatus.CONFIRMED.status -> ClaimableStatus.CONFIRMED
                ClaimableStatus.PENDING_PAYMENT.status -> ClaimableStatus.PENDING_PAYMENT
                else -> null
            }, isClaimable
        )
    }

    /**
     * Matches the same ClaimableStatus strings as toDataEntity but returns ClaimableStatusEntity
     * values, so the stored column needs no separate domain encoding.
     */
    fun toDomainEntity(): ClaimsDetailsEntity {
        return ClaimsDetailsEntity(
            count, userCount, when (status) {
                ClaimableStatus.PAID.status -> ClaimableStatusEntity.PAID
                // Kept in step with toDataEntity so both layers see the same status for an
                // attending row.
                ClaimableStatus.ATTENDING.status -> ClaimableStatusEntity.PAID
                ClaimableStatus.CANCELED.status -> ClaimableStatusEntity.CANCELED
                ClaimableStatus.CONFIRMED.status -> ClaimableStatusEntity.CONFIRMED
                ClaimableStatus.PENDING_PAYMENT.status -> ClaimableStatusEntity.PENDING_PAYMENT
                else -> null
            }, isClaimable
        )
    }
}
