package com.brilatix.entities.homecontent

/**
 * Claim state of a content item for the user; the server's ATTENDING arrives here as PAID.
 */
enum class ClaimableStatusEntity {
    PAID,
    CANCELED,
    CONFIRMED,
    PENDING_PAYMENT
}
