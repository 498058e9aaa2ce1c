/*
 * Runs the sign-up screen where the user enters a code. When the screen is created it loads
 * localized strings and reports that the screen was shown. It can resend the code, validate it, or
 * go back to login. Which repository is called depends on shouldUseUpdatedFlow and getCurrentFlow
 * from BaseSignUpPresenter. Repository calls run inside launchCoroutine, and view updates are
 * wrapped in inMain. The view is held as a nullable reference set by bindView and cleared by
 * unbindView, so results that arrive after unbinding fall through the safe calls.
 */
package com.brilatix.modules.signup.entercode.presenter

import android.content.SharedPreferences
import androidx.core.os.bundleOf
import com.brilatix.core.data.repository.coroutines.DefaultCoroutineScope
import com.brilatix.core.data.repository.coroutines.DefaultDispatchersProvider
import com.brilatix.core.data.repository.coroutines.DispatchersProvider
import com.brilatix.core.entities.track.v2.TrackScreensV2
import com.brilatix.core.modules.view.BaseView
import com.brilatix.core.services.LocalizedStringsProvider
import com.brilatix.entities.forgotpassword.EmailRequestEntity
import com.brilatix.entities.signup.SignUpEntity
import com.brilatix.entities.signup.v2.flow.SignUpFlow
import com.brilatix.entities.signup.v2.flow.SignUpScreen
import com.brilatix.modules.signup.base.presenter.BaseSignUpPresenter
import com.brilatix.modules.signup.entercode.contract.EnterCodeContract
import com.brilatix.services.BuildingsPublicRepository
import com.brilatix.services.ForgotPasswordRepository
import com.brilatix.services.TrackRepository
import com.brilatix.services.VerifyRepository
import com.brilatix.utils.tokenprovider.TokenProvider
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import javax.inject.Inject

class EnterCodePresenter @Inject constructor(
    override val router: EnterCodeContract.Router,
    private val verifyRepository: VerifyRepository,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val localizationProvider: LocalizedStringsProvider,
    buildingsPublicRepository: BuildingsPublicRepository,
    private val tokenProvider: TokenProvider,
    sharedPreferences: SharedPreferences,
    trackRepository: TrackRepository,
    @DefaultCoroutineScope private val defaultCoroutinesScope: CoroutineScope,
    @DefaultDispatchersProvider private val defaultDispatchersProvider: DispatchersProvider
) : BaseSignUpPresenter(router, sharedPreferences, buildingsPublicRepository, trackRepository, defaultCoroutinesScope, defaultDispatchersProvider),
    EnterCodeContract.Presenter {

    /**
     * Null before bindView and after unbindView; every use goes through a safe call, so UI updates
     * in either state are silently skipped.
     */
    private var view: EnterCodeContract.View? = null

    override fun <ViewType : BaseView> bindView(view: ViewType) {
        // Unchecked cast: binding a view that does not implement EnterCodeContract.View throws
        // ClassCastException here.
        this.view = view as EnterCodeContract.View
    }

    override fun onViewCreated() {
        // Does nothing if the view is unbound or returns null keys, but the screen event below is
        // still reported.
        loadLocalization(view?.getLocalizationKeys())
        onScreenLoaded(TrackScreensV2.AUTH_ENTER_CODE)
    }

    override fun getCurrentScreen(): SignUpScreen = SignUpScreen.ENTER_CODE

    override fun handleDidNotGetCodeClick(entity: SignUpEntity?) {
        view?.showLoading()
        launchCoroutine {
            try {
                // Only the CSV and CSV_SSO_OPTIONAL_CHOSEN_EMAIL flows under the updated flow
                // resend through the forgot-password endpoint; a null entity or email is sent as
                // an empty string.
                if (shouldUseUpdatedFlow() && (getCurrentFlow() == SignUpFlow.CSV || getCurrentFlow() == SignUpFlow.CSV_SSO_OPTIONAL_CHOSEN_EMAIL)) {
                    forgotPasswordRepository.resendCode(EmailRequestEntity(entity?.email.orEmpty()))
                } else {
                    verifyRepository.resendCode()
                }

                inMain {
                    view?.showResendModal(true)
                    view?.hideLoading()
                }
            } catch (error: Throwable) {
                Timber.e(error, "Unable to resend the code")
                inMain {
                    view?.showResendModal(false)
                    view?.hideLoading()
                }
            }
        }
    }

    override fun handleNavigationBack() {
        // Clears the token and the SSO flag before routing, so the login screen starts
        // unauthenticated.
        tokenProvider.clear()
        sharedPreferences.edit()
            .remove("is_user_authorized_via_sso")
            .apply()
        // Prefills login with the stored sign-in email, or null if none was saved.
        val userEmail = sharedPreferences.getString("signin_email", null)
        router.goToLogin(userEmail)
    }

    override fun handleNextClick(code: Int, signUpEntity: SignUpEntity?) {
        // Unlike the resend check, only SignUpFlow.CSV takes this branch;
        // CSV_SSO_OPTIONAL_CHOSEN_EMAIL validates through verifyRepository.
        if (shouldUseUpdatedFlow() && getCurrentFlow() == SignUpFlow.CSV) {
            launchCoroutine {
                // This branch shows no loading indicator; on failure it shows the incorrect-code
                // message.
                try {
                    forgotPasswordRepository.validateCode(code, signUpEntity?.email.orEmpty())
                    // The validated code travels with the navigation under the "sign_up_code" key.
                    openNextScreen(signUpEntity, bundleOf(
                        "sign_up_code" to code
                    ))
                } catch (error: Throwable) {
                    Timber.e(error, "Unable to validate a code")
                    inMain {
                        view?.setIncorrectCodeVisible(true)
                    }
                }
            }
        } else {
            view?.showLoading()
            launchCoroutine {
                try {
                    // A rejected code surfaces as a thrown error, which leads to the
                    // incorrect-code message in the catch below.
                    verifyRepository.validateCode(code)

                    inMain {
                        router.navigateToCongratsScreen()
                        view?.hideLoading()
                    }
                } catch (error: Throwable) {
                    Timber.e(error, "Unable to validate the code")
                    inMain {
                        view?.setIncorrectCodeVisible(true)
                        view?.hideLoading()
                    }
                }
            }
        }
    }

    override fun loadLocalization(keys: List<String>?) {
        keys?.let {
            // Strings arrive through a callback, and the view is read only when the callback runs,
            // so an unbound view receives nothing.
            localizationProvider.getValues(it) { localization ->
                view?.setLocalization(localization)
            }
        }
    }

    override fun unbindView() {
        // Only drops the reference; coroutines already launched still finish, and their UI calls
        // become no-ops.
        view = null
    }
}
