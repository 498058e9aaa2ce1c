/*
 * Implements the repository by calling the UUID endpoint and mapping each response to the domain
 * entity, delivered as a flow.
 */
package com.ixtarex.stidcontroller.repositories

import com.brilatix.core.utils.extensions.emitFlow
import com.ixtarex.stidcontroller.entities.UUIDResponseEntity
import com.ixtarex.stidcontroller.services.StidApiService
import com.ixtarex.stidcontroller.services.StidRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StidRepositoryImpl @Inject constructor(
    val service: StidApiService
): StidRepository {

    override suspend fun getUUIDV3(configName: String?, siteName: String?, accessToken: String?, email: String?): Flow<UUIDResponseEntity> {
        return emitFlow {
            // The arguments are reordered here because the service takes the email before the
            // access token.
            service.getUUIDV3(configName, siteName, email, accessToken)
        }.map { response ->
            response.toDomainEntity()
        }
    }

}
