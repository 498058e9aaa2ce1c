/*
 * An event sink with one general send and Helix sends for both TrackEntity and TrackEntityV2.
 */
package com.brilatix.core.di

import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2

interface TrackEventListener {
    fun sendEvent(track: TrackEntity)
    fun sendHelixEvent(track: TrackEntity)
    fun sendHelixEventV2(event: TrackEntityV2)
}
