/*
 * Fetches a web session token for an app by posting a request built from an optional building id,
 * then wraps the returned token in a SessionEntity.
 */
package com.brilatix.app.data.webidentity.repositories

import com.brilatix.app.data.webidentity.services.WebIdentityApiService
import com.brilatix.entities.webidentity.SessionEntity
import com.brilatix.entities.webidentity.SessionRequestEntity
import com.brilatix.services.WebIdentityRepository
import javax.inject.Inject

class WebIdentityRepositoryImpl @Inject constructor(
    private val apiService: WebIdentityApiService
) : WebIdentityRepository {

    override suspend fun getSession(appUuid: String, buildingUuid: String?): SessionEntity {
        val sessionRequest = SessionRequestEntity(buildingUuid).toDataEntity()
        val sessionResponse = apiService.getSession(appUuid, sessionRequest)
        // A missing session data, session or token yields an empty token rather than an error.
        return SessionEntity(token = sessionResponse.sessionData?.session?.token ?: "")
    }

}
