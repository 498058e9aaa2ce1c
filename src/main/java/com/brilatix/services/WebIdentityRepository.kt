/*
 * Gets a session for an app UUID, with the building UUID optional.
 */
package com.brilatix.services

import com.brilatix.entities.webidentity.SessionEntity

interface WebIdentityRepository {

    suspend fun getSession(appUuid: String, buildingUuid: String?): SessionEntity
}
