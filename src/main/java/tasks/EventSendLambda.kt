/*
 * Captures a track event type and its payload so the send through sendHelixEvent can run later
 * from a coroutine.
 */
package tasks

import com.brilatix.app.di.info.LocalLoggerListenerImpl
import com.brilatix.core.entities.track.TrackEventType

class EventSendLambda(
    private val listener: LocalLoggerListenerImpl,
    private val eventType: TrackEventType,
    private val payload: Map<String, Any>
) {
    suspend operator fun invoke() {
        listener.sendHelixEvent(eventType, payload)
    }
}
