/*
 * Runs the create-password step of signup: it holds the bound view, handles the back and next
 * actions, and loads localized strings. On next, the CSV flow under the updated flow resets the
 * password with the given code and then logs in, choosing the login path by a stored flag. Every
 * other case goes straight to the policies screen. The view is set by bindView and cleared by
 * unbindView, and every call on it uses a safe call, so these calls do nothing while no view is
 * bound. Background work starts through launchCoroutine, and view updates switch back through
 * inMain.
 */
package com.brilatix.modules.signup.password.v2.presenter

import android.content.SharedPreferences

import signuppassword.SignupPasswordLoginCoroutine

import com.brilatix.core.data.repository.Status
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.ForgotPasswordRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.password.v2.contract.SignupPasswordContract
import com.brilatix.services.AuthRepository
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.utils.tokenprovider.TokenProvider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

class SignupPasswordPresenter @Inject constructor(
    override val router: SignupPasswordContract.Router,
    sharedPreferences: SharedPreferences,
    private val tokenProvider: TokenProvider,
    internal val authRepository: AuthRepository,
    buildingsPublicRepository: BuildingsPublicRepository,
    private val localizedStringsProvider: LocalizedStringsProvider,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(
    router,
    sharedPreferences,
    buildingsPublicRepository,
    trackRepository,
    defaultCoroutinesScope,
    defaultDispatchersProvider
), SignupPasswordContract.Presenter {

    /**
     * Non-null only between bindView and unbindView; internal, so other code in the same module
     * can reach it.
     */
    internal var contractView: SignupPasswordContract.View? = null

    override fun getCurrentScreen(): SignUpScreen {
        return SignUpScreen.CREATE_PASSWORD
    }

    /**
     * Clears the stored token and the SSO marker before returning to login with the saved sign-in
     * email; a missing email is passed as an empty string.
     */
    override fun handleNavigationBack() {
        tokenProvider.clear()
        sharedPreferences.edit().remove("is_user_authorized_via_sso").apply()
        val email = sharedPreferences.getString("signin_email", "")
        router.goToLogin(email ?: "")
    }

    override fun handleNextClick(signUpEntity: SignUpEntity, code: Int?) {
        // Only the CSV flow under the updated flow sets the password on this screen; in a non-CSV
        // flow both the reset and the login are skipped.
        if (shouldUseUpdatedFlow() && getCurrentFlow() == SignUpFlow.CSV) {
            launchCoroutine {
                try {
                    // A missing code is sent as 0, and a missing email or password as an empty
                    // string.
                    forgotPasswordRepository.resetPassword(
                        ForgotPasswordRequestEntity(
                            code = code ?: 0,
                            email = signUpEntity.email.orEmpty(),
                            newPassword = signUpEntity.password.orEmpty()
                        )
                    )
                    inMain {
                        // The flag defaults to false, so loginV1 runs when no value is stored.
                        if (sharedPreferences.getBoolean("enable-jwt-token-refresh-endpoints", false)) {
                            loginV2(signUpEntity)
                        } else {
                            loginV1(signUpEntity)
                        }
                    }
                } catch (t: Throwable) {
                    // A failed reset is only logged: no login is attempted and the view is not
                    // told.
                    Timber.e(t, "Unable to set password")
                }
            }
        } else {
            router.openPoliciesScreen(signUpEntity)
        }
    }

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // A view that does not implement the contract view leaves contractView null, so all later
        // view calls do nothing.
        this.contractView = view as? SignupPasswordContract.View
    }

    override fun loadLocalization(keys: List<String>?) {
        // Null keys load nothing.
        keys?.let {
            localizedStringsProvider.getValues(it) { values ->
                contractView?.setLocalization(values)
            }
        }
    }

    override fun onViewCreated() {
        loadLocalization(contractView?.getLocalizationKeys())
    }

    private fun loginV1(signUpEntity: SignUpEntity) {
        contractView?.showLoading()
        launchCoroutine {
            try {
                // Each emitted item hides the loading indicator first. Only a SUCCESS with
                // non-null data moves to the next screen; ERROR is logged and other statuses are
                // ignored.
                authRepository.login(signUpEntity.email.orEmpty(), signUpEntity.password.orEmpty()).collect {
                    inMain {
                        contractView?.hideLoading()
                    }

                    when (it.status) {
                        Status.SUCCESS -> {
                            if (it.data != null) {
                                openNextScreen(signUpEntity)
                            }
                        }
                        Status.ERROR -> Timber.e(it.error, "Unable to authorize user V1")
                        else -> Unit
                    }
                }
            } catch (t: Throwable) {
                // Hides loading here too, so the indicator does not stay on when the login or
                // collection throws.
                inMain {
                    contractView?.hideLoading()
                }
                Timber.e(t, "Unable to authorize user V1")
            }
        }
    }

    private fun loginV2(signUpEntity: SignUpEntity) {
        // The loading indicator is shown here, but nothing in this method hides it again.
        contractView?.showLoading()
        launchCoroutine {
            SignupPasswordLoginCoroutine(
                this@SignupPasswordPresenter,
                signUpEntity
            )
        }
    }

    override fun unbindView() {
        this.contractView = null
    }
}
