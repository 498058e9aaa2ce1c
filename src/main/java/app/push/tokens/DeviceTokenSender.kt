/*
 * Uploads a push messaging token with the device's Android ID through the user info repository
 * held by the messaging service.
 */
package app.push.tokens

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.provider.Settings
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.notifications.CloudMessagingService
import timber.log.Timber

class DeviceTokenSender(private val service: CloudMessagingService, private val token: String) {

    /**
     * runCatching turns a failed upload into a logged, failed Result instead of an exception
     * thrown to the caller.
     */
    suspend fun send() = runCatching {
        service.userInfoRepository.sendDeviceTokens(
            DeviceTokensRequestEntity(
                token,
                appUuid = getAndroidId(service.contentResolver)
            )
        )
        Timber.d("The token has been sent")
    }.onFailure {
        Timber.e(it, "Unable to send device tokens")
    }

    /**
     * Suppresses the lint warning about reading a hardware-linked identifier.
     */
    @SuppressLint("HardwareIds")
    private fun getAndroidId(contentResolver: ContentResolver?): String? =
        Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

}
