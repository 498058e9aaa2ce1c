package com.brilatix.app.di.info

import android.content.SharedPreferences
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.TrackEntity
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.utils.TrackingDestinations
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.entities.track.TrackEntityV1
import com.brilatix.services.TrackRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Sends tracking events from code that is not in a coroutine: each call launches the send on the
 * IO dispatcher of the shared scope and returns at once. A failed send is logged and dropped.
 */
class TrackEventListenerImpl @Inject constructor(
    private val trackRepository: TrackRepository,
    private val sharedPreferences: SharedPreferences,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : TrackEventListener {

    override fun sendEvent(track: TrackEntity) = send("Unable to send event") {
        trackRepository.sendEvent(
            TrackEntityV1(track.eventType, track.properties),
            TrackingDestinations.DESTINATION_HELIX_V1
        )
    }

    override fun sendHelixEvent(track: TrackEntity) = send("Unable to send helix event") {
        trackRepository.sendHelixEventV1(TrackEntityV1(track.eventType, track.properties))
    }

    override fun sendHelixEventV2(event: TrackEntityV2) = send("Unable to send helix v2 event") {
        trackRepository.sendHelixEventV2(event)
    }

    private fun send(errorMessage: String, block: suspend () -> Unit) {
        coLaunchCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            try {
                block()
            } catch (e: Throwable) {
                Timber.e(e, errorMessage)
            }
        }
    }
}
