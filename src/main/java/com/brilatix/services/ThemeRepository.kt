/*
 * Reads a building's cached theme, which may be null, or loads it as a Flow of Resource whose
 * value may also be null.
 */
package com.brilatix.services

import com.brilatix.core.data.repository.Resource
import com.brilatix.entities.theme.ThemeEntity
import kotlinx.coroutines.flow.Flow

interface ThemeRepository {

    suspend fun loadCachedTheme(buildingUuid: String): ThemeEntity?

    suspend fun loadTheme(buildingUuid: String): Flow<Resource<ThemeEntity?>>
}
