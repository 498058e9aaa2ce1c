/*
 * Carries a building uuid, a limit and offset, and an optional categoryUuid.
 */
package com.brilatix.app.data.weltelin.entities

data class ZalriVioRequest(
    val buildingUuid: String,
    val limit: Int,
    val offset: Int,
    val categoryUuid: String?
)
