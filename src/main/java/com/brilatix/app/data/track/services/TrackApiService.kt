/*
 * Retrofit interface that posts tracking events as JSON bodies, with one suspend call for each of
 * the two event formats.
 */
package com.brilatix.app.data.track.services

import com.brilatix.app.data.track.entities.v1.TrackEventV1
import com.brilatix.app.data.track.entities.v2.TrackEventV2

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface TrackApiService {
    /**
     * Each call suspends until the POST completes, and Retrofit reports a non-2xx response by
     * throwing rather than through a return value.
     */
    @Headers("Content-Type: application/json")
    @POST("api/analytics/v2/track")
    suspend fun sendTrackEventV1(@Body trackEvent: TrackEventV1)

    @Headers("Content-Type: application/json")
    @POST("api/analytics/v2/tracking/track")
    suspend fun sendTrackEventV2(@Body trackEvent: TrackEventV2)
}
