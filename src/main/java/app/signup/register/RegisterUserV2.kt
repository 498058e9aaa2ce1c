/*
 * Follows the same flow as registerUserV1 but calls registerV2, stores no auth token, and sets the
 * default building without first loading remote buildings.
 */
package app.signup.register

import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun CreatePasswordPresenter.registerUserV2(scope: CoroutineScope, entity: SignUpEntity) {
    scope.launch {
        try {
            val authEntity = authRepository.registerV2(entity)

            // The user id is written asynchronously through apply, with the SSO flag set to false;
            // a null response skips this write.
            authEntity?.user?.id?.let {
                sharedPreferences
                    .edit()
                    .putLong(context.getString(R.string.user_id), it.toLong())
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }

            entity.buildingUuid?.let {
                buildingsPublicRepository.updateDefaultBuildingUuid(it, true)
            }

            inMain {
                view?.hideLoading()
                // The user passed on is null when registerV2 returns null or a response without a
                // user.
                view?.sendBrazeIdentify(authEntity?.user)
            }
        } catch (throwable: Throwable) {
            inMain {
                view?.hideLoading()
            }
            Timber.e(throwable, "Unable to register user V2")
        }
    }
}
