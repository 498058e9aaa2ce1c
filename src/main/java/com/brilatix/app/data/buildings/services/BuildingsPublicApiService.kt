/*
 * Retrofit interface with one suspending GET that returns the current user's buildings, possibly
 * null.
 */
package com.brilatix.app.data.buildings.services

import com.brilatix.app.data.buildings.entities.Building

import retrofit2.http.GET

interface BuildingsPublicApiService {

    @GET("api/users/current/buildings")
    suspend fun getBuildings(): List<Building>?
}
