package com.brilatix.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.push.tokens.DeviceTokenSender
import com.brilatix.R
import com.brilatix.app.HqoApplication
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.utils.extensions.coLaunchCoroutine
import com.brilatix.services.UserInfoRepository
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Receives the push token and the push messages. Each new token is sent to the back end
 * (api/device-tokens); a message with a notification part is shown and opens the app when tapped.
 */
class CloudMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var userInfoRepository: UserInfoRepository

    @Inject
    lateinit var notificationManager: NotificationManager

    @Inject
    @DefaultCoroutineScope
    lateinit var defaultCoroutinesScope: CoroutineScope

    @Inject
    @DefaultDispatchersProvider
    lateinit var defaultDispatchersProvider: DispatchersProvider

    override fun onCreate() {
        super.onCreate()
        (application as HqoApplication).component.inject(this)
    }

    override fun onNewToken(token: String) {
        coLaunchCoroutine(scope = defaultCoroutinesScope, dispatcher = defaultDispatchersProvider.io) {
            DeviceTokenSender(this@CloudMessagingService, token).send()
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val notification = message.notification ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_channel_name_informative),
                    NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val openApp = packageManager.getLaunchIntentForPackage(packageName)?.let {
            PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        notificationManager.notify(
            message.messageId.hashCode(),
            NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(notification.title)
                .setContentText(notification.body)
                .setContentIntent(openApp)
                .setAutoCancel(true)
                .build()
        )
    }

    companion object {
        private const val CHANNEL_ID = "push_notifications"
    }
}
