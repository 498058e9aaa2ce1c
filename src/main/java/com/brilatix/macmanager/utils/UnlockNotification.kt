/*
 * Builds, without posting, a low-importance notification on the hid_unlock channel whose single
 * action sends an implicit broadcast with ACTION_CLOSE_SCAN. The channel is registered on every
 * call before the notification is built, and the caller posts the returned Notification.
 */
package com.brilatix.macmanager.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.brilatix.macmanager.R
import java.util.Objects

object UnlockNotification {
    const val ACTION_CLOSE_SCAN = "hid-close-scan-action"

    fun create(context: Context): Notification {
        val sdkVersion = Build.VERSION.SDK_INT
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannelId = "hid_unlock"
        val notificationChannel =
            NotificationChannel(
                notificationChannelId, context.getString(R.string.notification_channel_name_informative), importance,
            )
        val notificationManager =
            context.getSystemService(
                NotificationManager::class.java,
            ).apply { Objects.requireNonNull(this) }

        // Creating a channel that already exists does not add a second one, so repeated calls keep
        // one hid_unlock channel.
        notificationManager?.createNotificationChannel(notificationChannel)
        // Android 12 (S) and later require a PendingIntent to declare mutability, so
        // FLAG_IMMUTABLE is added there; request code 0 with FLAG_UPDATE_CURRENT makes repeated
        // calls reuse one PendingIntent.
        val flags = if (sdkVersion >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val stopIntent = PendingIntent.getBroadcast(context, 0, Intent(ACTION_CLOSE_SCAN), flags)
        // VISIBILITY_SECRET keeps the notification off the lock screen, and setOnlyAlertOnce stops
        // later updates with the same id from alerting again.
        return NotificationCompat.Builder(context, notificationChannelId)
                .setColor(ContextCompat.getColor(context, R.color.color_notification))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.unlock_notification_title))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .setBigContentTitle(context.getString(R.string.unlock_notification_title)),
                )
                .setOnlyAlertOnce(true)
                .setVisibility(NotificationCompat.VISIBILITY_SECRET)
                .addAction(
                    R.drawable.ic_notification,
                    context.getString(R.string.notification_ble_service_action_stop_service),
                    stopIntent,
                )
                .build()
    }
}
