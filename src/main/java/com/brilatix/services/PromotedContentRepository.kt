/*
 * Loads promoted content for a query of two strings as a Flow of Resource, or reads the cached
 * list for a building UUID.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.CategoryInfoEntity
import kotlinx.coroutines.flow.Flow

interface PromotedContentRepository {

    suspend fun loadPromotedContent(query: Pair<String, String>): Flow<Resource<CategoryInfoEntity>>

    suspend fun loadCachedPromotedContent(buildingUuid: String): List<CategoryInfoEntity>

}
