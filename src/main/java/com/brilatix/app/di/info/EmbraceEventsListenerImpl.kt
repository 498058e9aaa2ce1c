/*
 * Forwards the app's logging calls to the Embrace SDK singleton, choosing which Embrace overload
 * to call by whether a Throwable is present. Nothing is buffered or filtered here; each call goes
 * straight to Embrace.getInstance().
 */
package com.brilatix.app.di.info

import com.brilatix.core.di.EmbraceEventsListener
import io.embrace.android.embracesdk.Embrace
import javax.inject.Inject

class EmbraceEventsListenerImpl @Inject constructor() : EmbraceEventsListener {

    override fun logInfo(message: String, properties: Map<String, Any>?) {
        Embrace.getInstance().logInfo(message, properties)
    }

    override fun logError(
        message: String,
        error: Throwable?,
        properties: Map<String, Any>?,
        allowScreenShots: Boolean
    ) {
        // When there is an error, the overload that takes a Throwable is used so Embrace keeps it;
        // a null error falls back to the overload that takes only a message, with the same
        // properties and screenshot flag.
        error?.let {
            Embrace.getInstance().logError(
                it,
                message,
                properties,
                allowScreenShots
            )
        } ?: kotlin.run {
            Embrace.getInstance().logError(
                message,
                properties,
                allowScreenShots
            )
        }
    }

    override fun sendError(error: Throwable, message: String) {
            // Always passes no properties and disables screenshots.
            Embrace.getInstance().logError(
                error,
                message,
                null,
                false,
            )

    }

    /**
     * A plain log message is still reported at error level, not as info.
     */
    override fun sendLog(message: String) {
        Embrace.getInstance().logError(message)
    }

}
