/*
 * Abstracts fetching a UUID entity as a flow, so callers stay independent of the HTTP service.
 */
package com.ixtarex.stidcontroller.services

import com.ixtarex.stidcontroller.entities.UUIDResponseEntity
import kotlinx.coroutines.flow.Flow

interface StidRepository {
    suspend fun getUUIDV3(configName: String?, siteName: String?, accessToken: String?, email: String?): Flow<UUIDResponseEntity>
}
