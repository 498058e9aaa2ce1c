package com.brilatix.app.data.homecontent.entities

import com.brilatix.entities.homecontent.ClaimableStatusEntity

/**
 * status holds the wire string of each constant. ATTENDING is the event form of a paid claim and
 * maps to the same domain value.
 */
enum class ClaimableStatus(val status: String) {

    PAID("PAID"),
    ATTENDING("ATTENDING"),
    CANCELED("CANCELED"),
    CONFIRMED("CONFIRMED"),
    PENDING_PAYMENT("PENDING_PAYMENT");

    fun toDomainEntity(): ClaimableStatusEntity = when (this) {
        PAID, ATTENDING -> ClaimableStatusEntity.PAID
        CANCELED -> ClaimableStatusEntity.CANCELED
        CONFIRMED -> ClaimableStatusEntity.CONFIRMED
        PENDING_PAYMENT -> ClaimableStatusEntity.PENDING_PAYMENT
    }

    companion object {
        fun forStatus(status: String?): ClaimableStatus? = values().firstOrNull { it.status == status }
    }
}
