/*
 * Registers this device for push messages, then has the presenter reload its content. It fetches
 * the Firebase messaging token, reads the Android ID as the app identifier and sends both through
 * the presenter's user info repository. Any failure along the way is logged and swallowed, so the
 * calling coroutine keeps going.
 */
package password.presenter

import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessaging
import com.brilatix.entities.userinfo.DeviceTokensRequestEntity
import com.brilatix.modules.password.presenter.PasswordPresenter
import com.brilatix.utils.extensions.getTokenSuspend
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class FcmTokenUploader(
    private val presenter: PasswordPresenter
) {

    @Suppress("TooGenericExceptionCaught")
    suspend fun upload(scope: CoroutineScope) {
        try {
            val repository = presenter.userInfoRepository
            val token = FirebaseMessaging.getInstance().getTokenSuspend()
            val deviceId = Settings.Secure.getString(
                presenter.context.contentResolver, Settings.Secure.ANDROID_ID
            )
            repository.sendDeviceTokens(
                DeviceTokensRequestEntity(
                    deviceToken = token,
                    appUuid = deviceId
                )
            )
            presenter.inMain(scope) { presenter.loadContent() }
        } catch (throwable: Throwable) {
            // if is not uploaded for some reason - we ignore it
            Timber.e(throwable, "Token is not uploaded")
        } finally {
            // The finally block schedules loadContent on the main thread whether or not the upload
            // threw.
            presenter.inMain(scope) { presenter.loadContent() }
        }
    }

}
