/*
 * Registers a new user on the given coroutine scope, stores the returned token and user id,
 * optionally sets a default building, and hides the loading view whether registration succeeds or
 * throws.
 */
package app.signup.register

import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.password.v1.presenter.CreatePasswordPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun CreatePasswordPresenter.registerUserV1(scope: CoroutineScope, entity: SignUpEntity) {
    scope.launch {
        try {
            val authEntity = authRepository.register(entity)

            // A null response or token leaves the previously stored token unchanged.
            authEntity?.token?.let {
                tokenProvider.token = it
            }

            authEntity?.user?.id?.let {
                sharedPreferences
                    .edit()
                    .putLong(context.getString(R.string.user_id), it.toLong())
                    .putBoolean("is_user_authorized_via_sso", false)
                    .apply()
            }

            entity.buildingUuid?.let {
                // Remote buildings are loaded before the default building UUID is updated.
                buildingsPublicRepository.loadRemoteBuildings()
                buildingsPublicRepository.updateDefaultBuildingUuid(it, true)
            }

            inMain {
                view?.hideLoading()
                view?.sendBrazeIdentify(authEntity?.user)
            }
        } catch (throwable: Throwable) {
            inMain {
                view?.hideLoading()
            }
            Timber.e(throwable, "Unable to register user V1")
        }
    }
}
