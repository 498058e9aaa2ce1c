package com.brilatix.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brilatix.app.HqoApplication
import com.brilatix.core.di.TrackEventListener
import com.brilatix.core.entities.track.v2.TrackEntityPropertiesV2
import com.brilatix.core.entities.track.v2.TrackEntityV2
import com.brilatix.core.entities.track.v2.TrackEventTypeEntityV2
import com.brilatix.core.entities.track.v2.TrackSessionInitiatorV2
import com.brilatix.core.entities.track.v2.TrackTypeEntityV2
import javax.inject.Inject

/**
 * Receives Braze's push actions. Opening a push records an app launch started by the push, marked
 * as a push with a deep link when the push carries one.
 */
class BrazeNotificationActionsReceiver : BroadcastReceiver() {

    @Inject
    lateinit var trackEventListener: TrackEventListener

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as HqoApplication).component.inject(this)
        if (intent.action != ACTION_NOTIFICATION_OPENED) return
        val initiator = if (intent.getStringExtra(EXTRA_DEEP_LINK).isNullOrBlank()) {
            TrackSessionInitiatorV2.PUSH_NOTIFICATION
        } else {
            TrackSessionInitiatorV2.PUSH_WITH_DEEPLINK
        }
        trackEventListener.sendHelixEventV2(
            TrackEntityV2(
                TrackTypeEntityV2.TYPE_ACTION,
                TrackEventTypeEntityV2.APP_LAUNCH,
                TrackEntityPropertiesV2(sessionInitiator = initiator)
            )
        )
    }

    companion object {
        const val ACTION_NOTIFICATION_OPENED = "com.braze.push.intent.NOTIFICATION_OPENED"
        const val EXTRA_DEEP_LINK = "uri"
    }
}
