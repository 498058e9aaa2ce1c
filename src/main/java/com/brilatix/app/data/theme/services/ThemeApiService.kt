/*
 * Retrofit interface that fetches a building's theme, inserting the building UUID into the request
 * path.
 */
package com.brilatix.app.data.theme.services

import com.brilatix.app.data.theme.entities.Theme
import retrofit2.http.GET
import retrofit2.http.Path

interface ThemeApiService {

    @GET("api/buildings/{buildingUuid}/theme")
    suspend fun getTheme(@Path("buildingUuid") buildingUuid: String): Theme?
}
