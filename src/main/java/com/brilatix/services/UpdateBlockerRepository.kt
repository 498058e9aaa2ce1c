/*
 * Loads update-blocker whitelabel entries for a brand name as a Flow of Resource that wraps a
 * list.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.updateblocker.UpdateBlockerWhitelabelEntity
import kotlinx.coroutines.flow.Flow

interface UpdateBlockerRepository {

    suspend fun getUpdateBlockerWhitelabel(
        brandName: String
    ): Flow<Resource<List<UpdateBlockerWhitelabelEntity>>>
}
