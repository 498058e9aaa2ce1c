/*
 * Sends a TrackEntityV1 event either to a chosen TrackingDestinations value or through
 * sendHelixEventV1.
 */
package com.brilatix.services

import com.brilatix.core.utils.TrackingDestinations
import com.brilatix.entities.track.TrackEntityV1

interface TrackRepositoryV1 {

    suspend fun sendEvent(event: TrackEntityV1, destination: TrackingDestinations)

    suspend fun sendHelixEventV1(event: TrackEntityV1)

}
