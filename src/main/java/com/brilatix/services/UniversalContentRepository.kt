/*
 * Loads universal content as a Flow of Resource, and loads a building's sanitized tags in three
 * forms. The tag loaders emit plain lists that are not wrapped in Resource.
 */
package com.brilatix.services

import com.brilatix.app.data.homecontent.entities.UniversalContentRequest
import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.homecontent.UniversalContentEntity
import com.brilatix.entities.richtext.SanitizedTagEntity
import kotlinx.coroutines.flow.Flow

interface UniversalContentRepository {

    suspend fun loadContent(request: UniversalContentRequest): Flow<Resource<UniversalContentEntity>>

    suspend fun loadSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>>

    suspend fun loadCachedSanitizedTags(buildingUuid: String): Flow<List<SanitizedTagEntity>>

    suspend fun getSanitizedTagsForBuilding(buildingUuid: String): Flow<List<SanitizedTagEntity>>
}
