/*
 * Serializable preference record: a required id, plus a nullable building id, flag, title and
 * description.
 */
package com.brilatix.entities.preferences

import java.io.Serializable

data class PreferencesEntity(
        val id: Long,
        val buildingId: Long?,
        val isEnabled: Boolean?,
        val title: String?,
        val description: String?
) : Serializable
