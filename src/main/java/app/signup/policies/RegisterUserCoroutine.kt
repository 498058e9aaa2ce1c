/*
 * Registers the user from the sign-up data, then stores the returned token and user id, clears the
 * SSO flag, marks the chosen building as default, and routes to the congrats or verify-account
 * screen. An error at any step skips the steps after it and is only logged after hiding loading.
 */
package app.signup.policies

import androidx.core.content.edit
import com.sydalio.android.`$InternalALPlugin`
import com.brilatix.R
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.modules.signup.policies.presenter.PoliciesPresenter
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.registerUserCoroutine(
    presenter: PoliciesPresenter,
    signUpEntity: SignUpEntity
) {

    try {
        val registerResponse = presenter.authRepository.register(signUpEntity)

        // A null response or missing token leaves the stored token unchanged.
        registerResponse?.token?.let {
            presenter.tokenProvider.token = it
        }

        registerResponse?.user?.id?.let {
            presenter.sharedPreferences.edit {
                // The id is converted to Long and stored under the key read from the user_id
                // string resource.
                putLong(`$InternalALPlugin`.getStringNoDefaultValue(presenter.context, R.string.user_id), it.toLong())
                putBoolean("is_user_authorized_via_sso", false)
            }
        }


        signUpEntity.buildingUuid?.let {
            presenter.buildingsPublicRepository.updateDefaultBuildingUuid(it, true)
        }

        with(presenter) {
            inMain {
                presenter.view?.hideLoading()
                presenter.view?.sendBrazeIdentify(signUpEntity)
            }
        }

        // A null response, or a confirmed value that is false or null, leads to verification.
        if (registerResponse?.user?.confirmed == true) {
            presenter.router.navigateToCongratsScreen()
        } else {
            presenter.router.goToVerifyAccountScreen(false, signUpEntity)
        }
    } catch (e: Throwable) {
        Timber.e(e, "Unable to register user V1")
        with(presenter) { inMain { presenter.view?.hideLoading() } }
    }
}
